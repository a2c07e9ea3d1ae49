package unnamed

import androidx.compose.runtime.Composer

/** String resources under the name ScreenContentLambda calls: [StringResources.stringResource]. */
object Strings2 {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}
