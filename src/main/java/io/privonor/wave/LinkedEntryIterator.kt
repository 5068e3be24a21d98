/*
 * Base for iterators that walk AvlTreeMap nodes in linked order, starting after map.header and
 * stopping when they come back to it.
 */
package io.privonor.wave

internal abstract class LinkedEntryIterator(val map: AvlTreeMap) : MutableIterator<Any> {

    var next: TreeNode? = map.header.next

    var lastReturned: TreeNode? = null

    var expectedModCount: Int = map.modCount

    override fun hasNext() = next !== map.header

    override fun remove() {
        // Throws IllegalStateException when nothing has been returned since the last remove, for
        // example on two removes in a row.
        val node = checkNotNull(lastReturned)
        map.removeNode(node, true)
        lastReturned = null
        expectedModCount = map.modCount
    }
}
