package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A clickable settings row drawn by ComposableSlot case 1: [icon], [title], [subtitle] and, when
 * [progress] is given, a progress bar under them.
 */
@Composable
fun ProgressRow(title: String, subtitle: String, icon: ImageVector, progress: Float?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        rememberComposableLambda(0x7001, true, ComposableSlot(icon, title, subtitle, progress, 1.toByte()))
            .invoke(this, currentComposer, 0)
    }
}
