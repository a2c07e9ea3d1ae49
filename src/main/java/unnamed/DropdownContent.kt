/*
 * Renders the visibility menu items as a ComposeFunction. Invoke runs one shared composable lambda
 * that reads the current resources, lists every OptionEntry and routes a click back to this
 * instance's pick.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * The create form's visibility menu (a ColumnScope content): one item per visibility; picking one
 * stores it in [target] and closes the menu ([expanded] false).
 */
class DropdownContent(
    private val target: ReadOnlyState<*>,
    private val expanded: ObservableState<Boolean>,
    @Suppress("unused") private val tag: Byte,
) : ComposeFunction {
    /**
     * Passes this instance as the lambda's argument so the items can call pick; scope must be the
     * menu's ColumnScope.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (items as ComposableLambda).invoke(scope, this, composer as Composer, 0)
        return Unit
    }

    /**
     * Writing needs target to be an ObservableState, although its declared type is read-only.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pick(option: OptionEntry) {
        (target as ObservableState<Any?>).value = option
        expanded.value = false
    }

    private companion object {
        val items: @Composable ColumnScope.(DropdownContent) -> Unit = { content ->
            for (option in OptionEntry.all(LocalContext.current.resources)) {
                DropdownMenuItem(text = { Text(stringResource(option.labelRes)) }, onClick = { content.pick(option) })
            }
        }
    }
}
