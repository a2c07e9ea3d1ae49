package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier

/** The scope argument the runtime hands a [qp1], in the R8 type its body casts it to. */
object SlotScopes {
    @JvmStatic
    fun wrap(scope: Any?): Any? = when (scope) {
        is zc0, is bo3, is hf4, is g83 -> scope
        is ColumnScope -> zc0(scope)
        is PaddingValues -> bo3(scope)
        is SaveableStateHolder -> hf4(scope)
        is Modifier -> g83(scope)
        else -> scope
    }
}
