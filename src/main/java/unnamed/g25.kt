package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout

/** SubcomposeLayout for Java callers: [measurePolicy] gets the measure scope and the constraints. */
object g25 {
    @JvmStatic
    @Composable
    fun b(state: k25, modifier: Modifier, measurePolicy: (Any?, Any?) -> Any?) {
        SubcomposeLayout(state.state, modifier) { constraints -> measurePolicy(this, constraints) as MeasureResult }
    }
}
