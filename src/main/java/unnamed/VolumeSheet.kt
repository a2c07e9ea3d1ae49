@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * The volume panel (ComposableSlot case 2) in a bottom sheet: the player's volume in percent, set
 * by the slider or a preset chip. The sheet is [navigator]'s: it closes by hiding, then [onDismiss].
 */
@Composable
fun VolumeSheet(navigator: Navigator, onDismiss: () -> Unit) {
    val sheetState = navigator.sheetState
    val scope = rememberCoroutineScope()
    val progress = remember { PercentSliderState(((Pending.player?.volume ?: 1f) * 100f).coerceIn(0f, 100f)) }
    val haptics = LocalHapticFeedback.current
    val color = animateColorAsState(if (progress.value.floatValue == 0f) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.primary)
    val onVolume = remember<(Any?) -> Any?> { { percent -> Pending.player?.volume = (percent as Float) / 100f; Unit } }
    ModalBottomSheet({ navigator.close(scope, onDismiss) }, sheetState = sheetState) {
        rememberComposableLambda(0x7002, true, ComposableSlot(progress, haptics, onVolume, AnimatedColorState(color), 2.toByte()))
            .invoke(this, currentComposer, 0)
    }
}
