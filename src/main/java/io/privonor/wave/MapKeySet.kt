package io.privonor.wave

/**
 * AvlTreeMap's keys in insertion order. Keys are added through the map only.
 */
internal class MapKeySet(private val map: AvlTreeMap) : AbstractMutableSet<Any?>() {
    override val size: Int
        get() = map.size

    override fun iterator(): MutableIterator<Any?> = NodeIterator(map)

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()
}
