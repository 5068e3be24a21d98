/*
 * Iterates over a linked AVL map's entries and returns keys, following the next links until it
 * reaches the header node.
 */
package io.privonor.wave

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class NodeIterator(
  map: AvlTreeMap,
) : LinkedEntryIterator(map) {
  public override fun next(): Any {
    val node = next
    // The end check comes before the modification check, so an iterator that is already exhausted
    // reports no element rather than a concurrent change.
    if (node === map.header) throw NoSuchElementException()
    if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    next = node!!.next
    lastReturned = node
    return node.key ?: throw NoSuchElementException()
  }
}
