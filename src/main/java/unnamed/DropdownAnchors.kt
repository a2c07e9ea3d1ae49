package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.ui.Modifier

/** ExposedDropdownMenuBoxScope.menuAnchor for Java callers (its type argument is a value class). */
@OptIn(ExperimentalMaterial3Api::class)
object DropdownAnchors {
    @JvmStatic
    fun menuAnchor(scope: ExposedDropdownMenuBoxScope, modifier: Modifier): Modifier =
        with(scope) { modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, true) }
}
