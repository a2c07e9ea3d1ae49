package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** compose-foundation's MutableInteractionSource as ContainerElement holds it: hands everything on to [source]. */
class bb3(val source: MutableInteractionSource = MutableInteractionSource()) : MutableInteractionSource by source
