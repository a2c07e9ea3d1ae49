package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/**
 * Spacer for Java callers ([spacer]); instances carry a merge tag. As a semantics block
 * (DispatchLambda kind 10, tag 0) an instance marks a selectable group: a navigation bar's items.
 */
class Spacing(@JvmField val tag: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }

    companion object {
        private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

        /** Spacer([modifier]). */
        @JvmStatic
        fun spacer(composer: Composer, modifier: Modifier) {
            (spacer as ComposableLambda).invoke(modifier, composer, 0)
        }
    }
}
