package unnamed

import androidx.compose.runtime.Composer

/** String resources for the Java screens ([StringResources.stringResource]). */
object Res {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}
