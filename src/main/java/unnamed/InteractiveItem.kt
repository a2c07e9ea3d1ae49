package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A group item with the interaction source its button reports to. */
interface InteractiveItem : Item {
    val interactionSource: MutableInteractionSource
}
