package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A group toggle button's label: its number, [variant] counted from 1 ([ContentBlock]'s body). */
@Composable
fun ContentBlockText(variant: Int) {
    Text((variant + 1).toString())
}
