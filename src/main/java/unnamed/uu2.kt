package unnamed

import androidx.compose.runtime.Composer

/** MaterialTheme.colorScheme ([m]) and MaterialTheme.typography ([r]) for Java callers. */
object uu2 {
    @JvmStatic
    fun m(composer: Composer): tu2.Colors = (wu2.a.read(composer) as tu2).a

    @JvmStatic
    fun r(composer: Composer): tu2.Type = (wu2.a.read(composer) as tu2).b
}
