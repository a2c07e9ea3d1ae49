/*
 * Adapts two Material3 composables for Java callers. textField turns a nullable label and nullable
 * icons into the lambda slots that OutlinedTextField takes. It also turns zero line counts and a
 * missing keyboard spec into their defaults. dropdownMenu runs ExposedDropdownMenu in the box
 * scope it is given.
 */
@file:JvmName("MenuComposables")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

// The text field and the exposed dropdown menu for Java callers.
/**
 * OutlinedTextField with a String label and ImageVector icons. minLines/maxLines 0 mean the
 * defaults; the trailing slots hold placeholders for left-out defaults.
 */
@Composable
fun textField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier? = null,
    label: String?,
    isError: Boolean,
    singleLine: Boolean,
    readOnly: Boolean,
    leadingIcon: ImageVector?,
    trailingIcon: ImageVector?,
    minLines: Int,
    maxLines: Int,
    slot11: Any?,
    keyboardSpec: Any?,
    slot13: Any?,
    slot14: Any?,
    slot15: Any?,
) {
    // A null modifier becomes the empty Modifier, and a null label or icon leaves that slot empty.
    // maxLines is used as given only when positive. Otherwise it is 1 for a single-line field and
    // Int.MAX_VALUE for any other, so maxLines 0 with singleLine false places no limit. minLines 0
    // becomes 1. A keyboardSpec that is null, or is not a KeyboardSpec, falls back to
    // KeyboardOptions.Default.
    OutlinedTextField(
        value,
        onValueChange,
        modifier ?: Modifier,
        readOnly = readOnly,
        label = label?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let { { Icon(it, null) } },
        trailingIcon = trailingIcon?.let { { Icon(it, null) } },
        isError = isError,
        singleLine = singleLine,
        maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        keyboardOptions = (keyboardSpec as? KeyboardSpec)?.options ?: androidx.compose.foundation.text.KeyboardOptions.Default,
    )
}

/** [scope]'s ExposedDropdownMenu; the null/false/0 slots are placeholders for defaults. */
@Composable
fun dropdownMenu(
    scope: ExposedDropdownMenuBoxScope,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    scrollState: ScrollState?,
    unusedFlag: Boolean,
    shape: Shape,
    unusedColor: Long,
    unusedElevation: Float,
    content: @Composable ColumnScope.() -> Unit,
) {
    // ExposedDropdownMenu is a member of ExposedDropdownMenuBoxScope, so it can only be called
    // with that scope as its receiver, which with supplies here.
    with(scope) {
        ExposedDropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, shape = shape, content = content)
    }
}
