package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * compose-ui stringResource for Java callers that pass the composer as the last argument (the
 * settings screens; Res.string hands on to it).
 */
object StringResources {
    private val plain: @Composable (Int) -> String = { androidx.compose.ui.res.stringResource(it) }
    private val formatted: @Composable (Int, Array<Any>) -> String =
        { id, args -> androidx.compose.ui.res.stringResource(id, *args) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer): String =
        (plain as (Int, Composer, Int) -> String)(id, composer, 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, args: Array<Any>, composer: Composer): String =
        (formatted as (Int, Array<Any>, Composer, Int) -> String)(id, args, composer, 0)

    /** The string of [id] with [args] formatted into it. */
    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any>, composer: Composer): String =
        stringResource(id, args, composer)
}
