package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Compose's Saver: [saveValue] saves a value, [restoreValue] restores it. */
interface ValueSaver : Saver<Any?, Any> {
    fun restoreValue(saved: Any?): Any

    fun saveValue(scope: SaverScope, value: Any?): Any

    override fun SaverScope.save(value: Any?): Any? = saveValue(this, value)

    override fun restore(value: Any): Any? = restoreValue(value)
}
