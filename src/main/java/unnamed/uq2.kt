package unnamed

import androidx.compose.runtime.Composer

/** String resources under the name ComposableSlot calls: [StringResources.stringResource]. */
object uq2 {
    @JvmStatic
    fun s(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}
