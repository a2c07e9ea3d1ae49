package unnamed

import androidx.compose.ui.Modifier

/** A button group's item sizing: the modifier an [Item]'s button gets (its animated width). */
fun interface Measurer {
    fun measure(modifier: Modifier, item: Item): Modifier
}
