package io.privonor.wave

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Walks AvlTreeMap's entries in insertion order; each element is the node itself.
 */
internal class MapEntryIterator(map: AvlTreeMap) : LinkedEntryIterator(map) {
    override fun next(): Any {
        val node = next
        if (node === map.header) throw NoSuchElementException()
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        next = node!!.next
        lastReturned = node
        return node
    }
}
