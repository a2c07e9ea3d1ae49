package unnamed

import androidx.compose.runtime.Composer

/** Updater.set of a layout node (ComposeUiNode) for Java callers (Updater is a value class). */
object NodeUpdater {
    /** Sets [value] on the current node through [setter] when inserting or when it changed. */
    @JvmStatic
    fun <N, T> set(setter: N.(T) -> Unit, composer: Composer, value: T) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** The key hash is set in full by [set]; nothing is left to do here. */
    @JvmStatic
    fun commitKeyHash(composer: Composer) {
    }
}
