package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The thin divider between two settings rows, called from Java as draw(0, composer). */
object SettingDivider {
    private val divider: @Composable () -> Unit = { HorizontalDivider(Modifier.padding(horizontal = 16.dp)) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun draw(flags: Int, composer: Composer) {
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
