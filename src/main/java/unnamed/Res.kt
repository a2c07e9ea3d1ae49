package unnamed

import androidx.compose.runtime.Composer

/** String resources under the name PlayerActionButtons calls: [StringResources.stringResource]. */
object Res {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}
