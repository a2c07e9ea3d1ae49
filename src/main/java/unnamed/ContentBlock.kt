package unnamed

import androidx.compose.runtime.Composer

/** A group toggle button's content (a RowScope content lambda): its number ([ContentBlockText]). */
class ContentBlock(private val variant: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ContentBlockCalls.text(variant, composer)
}
