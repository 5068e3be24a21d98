package io.privonor.wave

/**
 * Node of a linked structure that is also a [Map.Entry].
 *
 *  - The key is immutable but [setValue] mutates this entry.
 *
 *  - This type defines [equals] and [hashCode] by key and value.
 *
 */
internal class LinkedTreeNode : MutableMap.MutableEntry<Any?, Any?> {
    var parent: LinkedTreeNode? = null
    override val key: Any?
    var left: LinkedTreeNode? = null
    var right: LinkedTreeNode? = null
    var next: LinkedTreeNode? = null
    var prev: LinkedTreeNode? = null
    val hash: Int
    var height: Int = 0
    var nodeValue: Any? = null

    override val value: Any?
        get() = nodeValue

    /** Create the header entry.  */
    constructor() {
        // The header has a null key and hash -1, and it links to itself both ways, which forms an
        // empty circular list.
        key = null
        hash = -1
        prev = this
        next = this
    }

    /** Create a regular entry.  */
    constructor(
        parent: LinkedTreeNode?,
        key: Any?,
        hash: Int,
        next: LinkedTreeNode,
        prev: LinkedTreeNode
    ) {
        this.parent = parent
        this.key = key
        this.hash = hash
        // Regular nodes start at height 1, while the header stays at 0.
        this.height = 1
        this.next = next
        this.prev = prev
        // This splices the node between prev and next, so callers must pass neighbouring nodes of
        // the same list.
        prev.next = this
        next.prev = this

    }

    override fun equals(other: Any?): Boolean {
        // Equality uses only key and value, not hash, height or links. setValue therefore changes
        // both equals and hashCode.
        return if (other is Map.Entry<*, *>) {
            return key == other.key && value == other.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Map.Entry rule: key hash xor value hash, with null counting as 0.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    /**
     * Sets the value of this entry.
     *
     * @return the old value of this entry
     */
    override fun setValue(value: Any?): Any? {
        val oldValue: Any? = nodeValue
        nodeValue = value
        return oldValue
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
