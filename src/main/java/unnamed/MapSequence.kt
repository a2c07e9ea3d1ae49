package unnamed

/**
 * The stdlib's two-argument sequences under one class, picked by [kind]: 0 distinctBy(selector),
 * 2 generateSequence(seed, next), 3 map(transform), 4 mapNotNull(transform).
 */
@Suppress("UNCHECKED_CAST")
class MapSequence(source: Any, function: Any, @JvmField val kind: Byte) : Sequence<Any?> {
    private val sequence: Sequence<Any?> = when (kind.toInt()) {
        0 -> (source as Sequence<Any?>).distinctBy(function as (Any?) -> Any?)
        2 -> generateSequence(source as () -> Any?, function as (Any) -> Any?)
        3 -> (source as Sequence<Any?>).map(function as (Any?) -> Any?)
        4 -> (source as Sequence<Any?>).mapNotNull(function as (Any?) -> Any?)
        else -> throw IllegalArgumentException("MapSequence kind $kind")
    }

    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
