package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Compose's Saver: [g] saves a value, [e] restores it. */
interface um0 : Saver<Any?, Any> {
    fun e(saved: Any?): Any

    fun g(scope: SaverScope, value: Any?): Any

    override fun SaverScope.save(value: Any?): Any? = g(this, value)

    override fun restore(value: Any): Any? = e(value)
}
