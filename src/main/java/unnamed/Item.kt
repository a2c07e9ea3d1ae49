package unnamed

import androidx.compose.runtime.Composable

/** An item of a group (a button of a button group, a drawn item): its content. */
interface Item {
    @Composable
    fun Content()
}
