package unnamed

/** The per-frame block of a layer's animation: the layer shows the animation's current value. */
class LayerAnimationBlock(private val layer: AnimatedLayer, @Suppress("unused") private val kind: Int) : (ValueAnimation<Float>) -> Unit {
    override fun invoke(animation: ValueAnimation<Float>) {
        layer.level = animation.value
    }
}
