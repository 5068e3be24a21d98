/*
 * Keeps key-value pairs in a power-of-two table in which each slot roots an AVL tree ordered by
 * the comparator, while every entry also sits in the list threaded through the header's prev and
 * next links. Lookups, puts and removes all go through findOrInsertNode, which hashes the key,
 * picks the slot and descends the tree. After an insert it grows the table once size passes
 * threshold, splitting each tree between its old slot and the slot oldTarget higher. removeNode,
 * the rotations, replaceChild and rebalance keep each tree balanced and its stored heights
 * current, with a missing child counting as height 0.
 */
package io.privonor.wave

import java.io.Serializable

/**
 * A hash map whose buckets are AVL-balanced binary search trees.
 *
 * All entries are also linked in insertion order through a sentinel [TreeNode].
 */
@PublishedApi
internal class AvlTreeMap(comparator: Comparator<Any?>?) : AbstractMutableMap<Any?, Any?>(),
    Serializable {

    /**
     * The internal [Comparator] used to compare the keys
     */
    private val comparator = comparator ?: NaturalOrderComparators.getComparator()

    /**
     * The [Array] backing the TreeMap.
     */
    @PublishedApi
    internal var table: Array<TreeNode?> = arrayOfNulls(16)

    /**
     * The node used to hold all the [TreeNode]'s together.
     */
    internal val header = TreeNode()

    /**
     * The number of entries in the [Map].
     */
    override var size: Int = 0

    /**
     * The number of structural modifications of the [Map].
     */
    internal var modCount = 0

    /**
     * The threshold identifying when the [Map] should be resized.
     */
    private var threshold = table.size / 4 + table.size / 2

    /**
     * The [Set]s of this [Map], created on first use.
     */
    private var entrySet: MapEntrySet<Any?, Any?>? = null
    private var keySet: MapKeySet? = null

    /**
     * After the first call, every call returns the same cached MapEntrySet backed by this map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
            var result = entrySet
            if (result == null) {
                result = MapEntrySet(this)
                entrySet = result
            }
            return result
        }

    override val keys: MutableSet<Any?>
        get() {
            var result = keySet
            if (result == null) {
                result = MapKeySet(this)
                keySet = result
            }
            return result
        }

    override fun clear() {
        table.fill(null)
        size = 0
        modCount++

        val header = header
        // Clear iteration order
        var e: TreeNode? = header.next
        // Relies on the list being circular: the walk from header.next ends on reaching header
        // again, clearing each node's links as it goes.
        while (e !== header) {
            val next: TreeNode? = e!!.next
            e.next = null
            e.prev = null
            e = next
        }
        // Here e is the header itself, so both of the header's links point back at it and the list
        // is empty.
        header.next = e
        header.prev = header.next
    }

    override fun containsKey(key: Any?): Boolean {
        return findNode(key) != null
    }

    override fun get(key: Any?): Any? {
        return findNode(key)?.value
    }

    /**
     * The !! cannot fail because insert mode always yields a node. For an existing key only the
     * value is replaced, so size and modCount stay unchanged, and the value held before is
     * returned.
     */
    override fun put(key: Any?, value: Any?): Any? {
        val node = findOrInsertNode(key, true)!!
        val result = node.value
        node.nodeValue = value
        return result
    }

    /**
     * The value is read after removeNode, which leaves the node's value field untouched.
     */
    override fun remove(key: Any?): Any? {
        val node = findNode(key)

        if (node != null) {
            removeNode(node, true)
        }

        return node?.value
    }

    /**
     * Returns the node whose key compares equal. If there is none, it returns null when insert is
     * false, and otherwise a new node hung under the last node visited. The node stores
     * secondaryHash, so replaceChild and resize can later derive slot indexes from it.
     */
    private fun findOrInsertNode(key: Any?, insert: Boolean): TreeNode? {
        val comparator = comparator
        val table = table
        val hash = key.hashCode()
        // Spread the high bits of the hash into the low bits used for the index
        val spread = hash xor ((hash ushr 20) xor (hash ushr 12))
        val secondaryHash = (spread ushr 7) xor spread xor (spread ushr 4)
        // The mask needs a power-of-two table size; with 16 slots it keeps the low four bits, so a
        // secondaryHash of 37 lands in slot 5.
        val index = secondaryHash and (table.size - 1)
        val root = table[index]

        var node: TreeNode?
        var compare = 0
        if (root != null) {
            // With natural ordering, compare through the key itself
            val comparableKey =
                (if (comparator === NaturalOrderComparators.COMPARATOR) key as Comparable<Any?> else null)
            // Under natural ordering, a key that is not Comparable fails the cast above with
            // ClassCastException, which findNode turns into a null result.
            node = root

            while (true) {
                compare = comparableKey?.compareTo(node!!.key) ?: comparator.compare(key, node!!.key)

                if (compare == 0) {
                    return node
                }

                // When the loop breaks, node is the last node visited and the sign of compare
                // tells which side the new key belongs on.
                val child = if (compare < 0) node!!.left else node!!.right

                if (child == null) {
                    break
                }

                node = child
            }
        } else {
            node = null
        }

        if (!insert) {
            return null
        }

        val header: TreeNode? = header
        val result: TreeNode
        // An empty slot gets the new node as its root; otherwise the node joins as a leaf and
        // heights are fixed upward from its parent.
        if (node == null) {
            // Natural ordering needs a Comparable key
            if (comparator === NaturalOrderComparators.COMPARATOR && key !is Comparable<*>) {
                throw ClassCastException(key!!::class.java.name + " is not Comparable")
            }

            // The constructor receives the header and the header's current prev, the node just
            // before the header in the entry list.
            node = header!!.prev
            result = TreeNode(null, key, secondaryHash, header, node!!)
            table[index] = result
        } else {
            val parent: TreeNode? = node
            node = header!!.prev
            result = TreeNode(parent, key, secondaryHash, header, node!!)

            if (compare < 0) {
                parent!!.left = result
            } else {
                parent!!.right = result
            }
            // insert=true lets rebalance stop after one rotation or once a subtree's height stops
            // growing.
            rebalance(parent, true)
        }

        // threshold is three quarters of the table, 12 for 16 slots. The check uses the size
        // before the increment, so the table doubles when the 14th entry arrives (oldSize 13 >
        // 12).
        val oldSize = size++
        if (oldSize > threshold) {
            val oldArray = this.table
            val oldTarget = oldArray.size
            val newTarget = oldTarget * 2
            val newArray = arrayOfNulls<TreeNode>(newTarget)

            val loInserter = TreeNodeInserter()
            val hiInserter = TreeNodeInserter()

            // The index is hash and (size - 1), so doubling exposes one more bit, oldTarget. A
            // node stays in slot i when that bit is 0 and moves to i + oldTarget otherwise. With
            // 16 slots, hash 37 stays in slot 5, while hash 21 moves from slot 5 to slot 21.
            for (i in 0 until oldTarget) {
                val bucketRoot = oldArray[i]

                if (bucketRoot != null) {
                    // Push the left spine; the parent links serve as the stack of an in-order walk
                    var head: TreeNode? = null
                    var n: TreeNode? = bucketRoot

                    while (n != null) {
                        val l = n.left

                        n.parent = head
                        head = n
                        n = l
                    }

                    // Count the entries staying at i and those moving to i + oldTarget
                    var lowCount = 0
                    var highCount = 0

                    // Pops the smallest node, then pushes the left spine of its right subtree, so
                    // nodes come out in ascending key order. Popped nodes lose their parent link
                    // but keep left and right, so the same tree can be walked again below.
                    while (true) {
                        val current = head ?: break
                        var next = current.parent
                        current.parent = null
                        var child = current.right
                        while (child != null) {
                            child.parent = next
                            next = child
                            child = child.left
                        }
                        head = next

                        if ((current.hash and oldTarget) == 0) {
                            lowCount++
                        } else {
                            highCount++
                        }
                    }

                    // Both inserters are reused for every slot, so each field is reset here. The
                    // value 2 * highestOneBit(n) - 1 is the size of the smallest perfect binary
                    // tree with at least n nodes, so for 5 entries tokens is 8 - 1 - 5 = 2.
                    loInserter.tokens = Integer.highestOneBit(lowCount) * 2 - 1 - lowCount
                    loInserter.bits = 0
                    loInserter.counter = 0
                    loInserter.head = null
                    hiInserter.tokens = Integer.highestOneBit(highCount) * 2 - 1 - highCount
                    hiInserter.bits = 0
                    hiInserter.counter = 0
                    hiInserter.head = null

                    // Walk the same tree again and hand each node to its new bucket
                    var tail: TreeNode? = null
                    n = bucketRoot

                    while (n != null) {
                        val l = n.left

                        n.parent = tail
                        tail = n
                        n = l
                    }

                    // This is the same ascending walk as above, so each inserter receives its
                    // nodes in sorted order.
                    while (true) {
                        val current = tail ?: break
                        var next = current.parent
                        current.parent = null
                        var child = current.right
                        while (child != null) {
                            child.parent = next
                            next = child
                            child = child.left
                        }
                        tail = next

                        if ((current.hash and oldTarget) == 0) {
                            loInserter.insert(current)
                        } else {
                            hiInserter.insert(current)
                        }
                    }

                    // check throws IllegalStateException if the head handed back still has a
                    // parent; an empty half leaves its slot null.
                    newArray[i] = if (lowCount > 0) loInserter.head!!.also { check(it.parent == null) } else null
                    newArray[i + oldTarget] =
                        if (highCount > 0) hiInserter.head!!.also { check(it.parent == null) } else null
                }
            }

            // The threshold follows the new size, for example 24 for 32 slots.
            this.table = newArray
            this.threshold = newTarget / 4 + newTarget / 2
        }

        // Only insertions reach this point; finding an existing key returns early and skips the
        // count.
        modCount++

        return result
    }

    /**
     * unlinkFromList is false only for the recursive call that moves a delegate, which must stay
     * in the entry list because it stays in the map.
     */
    internal fun removeNode(node: TreeNode, unlinkFromList: Boolean) {
        if (unlinkFromList) {
            val prev: TreeNode? = node.prev

            prev!!.next = node.next
            node.next!!.prev = prev

            node.prev = null
            node.next = null
        }

        val left = node.left
        val right = node.right
        val parent = node.parent

        // With two children, the in-order neighbour from the taller side is detached and takes
        // node's place. This is the rightmost node of the left subtree or the leftmost node of the
        // right subtree, so the actual unlinking happens at a node with at most one child.
        if (left != null && right != null) {
            val `delegate`: TreeNode

            if (left.height > right.height) {
                var curr = left
                while (curr!!.right != null) {
                    curr = curr.right
                }

                `delegate` = curr
            } else {
                var curr = right
                while (curr!!.left != null) {
                    curr = curr.left
                }

                `delegate` = curr
            }

            // This recursive call performs the size, modCount and rebalance work for the whole
            // removal, which is why the branch returns early below.
            removeNode(`delegate`, false)

            // The children are re-read because the rebalancing done inside the recursive call may
            // have rotated nodes beneath node and changed which nodes hang there.
            val delegateLeft = node.left
            var leftHeight = 0
            if (delegateLeft != null) {
                leftHeight = delegateLeft.height
                `delegate`.left = delegateLeft
                delegateLeft.parent = `delegate`
                node.left = null
            }

            val delegateRight = node.right
            var rightHeight = 0
            if (delegateRight != null) {
                rightHeight = delegateRight.height
                `delegate`.right = delegateRight
                delegateRight.parent = `delegate`
                node.right = null
            }

            `delegate`.height = Math.max(leftHeight, rightHeight) + 1

            replaceChild(node, `delegate`)

            return
        } else if (left != null) {
            replaceChild(node, left)
            node.left = null
        } else if (right != null) {
            replaceChild(node, right)
            node.right = null
        } else {
            replaceChild(node, null)
        }

        // Heights are fixed from the removed node's former parent upward; when the removed node
        // was a root, parent is null and nothing is walked.
        rebalance(parent, false)

        size--
        modCount++
    }

    /**
     * Needs a non-null right child, which rises into node's place. node's height is recomputed
     * first because its new parent's height depends on it.
     */
    private fun rotateLeft(node: TreeNode) {
        val left = node.left
        val right = node.right
        val rLeft = right!!.left
        val rRight = right.right

        node.right = rLeft
        if (rLeft != null) {
            rLeft.parent = node
        }

        replaceChild(node, right)
        right.left = node
        node.parent = right

        node.height = Math.max(left?.height ?: (0), rLeft?.height ?: (0)) + 1
        right.height = Math.max(node.height, rRight?.height ?: (0)) + 1
    }

    /**
     * Mirror of rotateLeft: needs a non-null left child, which takes node's place.
     */
    private fun rotateRight(node: TreeNode) {
        val left = node.left
        val right = node.right
        val lLeft = left!!.left
        val lRight = left.right

        node.left = lRight
        if (lRight != null) {
            lRight.parent = node
        }

        replaceChild(node, left)
        left.right = node
        node.parent = left

        node.height = Math.max(right?.height ?: (0), lRight?.height ?: (0)) + 1
        left.height = Math.max(node.height, lLeft?.height ?: (0)) + 1
    }

    /**
     * A null key finds nothing, and a ClassCastException thrown while comparing mismatched keys is
     * reported as not found.
     */
    internal fun findNode(key: Any?): TreeNode? {
        return try {
            if (key != null) findOrInsertNode(key, false) else null
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * Walks up from parent using the difference between child heights, where a difference of ±2
     * triggers a rotation. On insert, the walk stops after one rotation or once a node ends up
     * level, because the height above no longer changes. On removal, it stops at a node leaning by
     * one, whose height is unchanged, and otherwise keeps climbing.
     */
    private fun rebalance(parent: TreeNode?, insert: Boolean) {
        var cur = parent

        while (cur != null) {
            val left = cur.left
            val right = cur.right

            var leftHeight = left?.height ?: (0)
            val rightHeight = right?.height ?: (0)

            when (leftHeight - rightHeight) {
                -2 -> {
                    val rl = right!!.left
                    val rr = right.right
                    val rrHeight = rr?.height ?: (0)
                    val rlHeight = rl?.height ?: (0)
                    val rightDelta = rlHeight - rrHeight

                    // If right's subtrees have heights 2 and 1 (rightDelta 1), right is rotated
                    // first so that the single left rotation leaves cur balanced. A level right
                    // child (delta 0) gets this double rotation only during insertion.
                    if (rightDelta != -1 && (rightDelta != 0 || insert)) {
                        rotateRight(right)
                    }

                    rotateLeft(cur)

                    if (insert) {
                        return
                    }
                }

                0 -> {
                    cur.height = ++leftHeight

                    if (insert) {
                        return
                    }
                }

                2 -> {
                    val ll = left!!.left
                    val lr = left.right
                    val lrHeight = lr?.height ?: (0)
                    val llHeight = ll?.height ?: (0)
                    val leftDelta = llHeight - lrHeight

                    if (leftDelta != 1 && (leftDelta != 0 || insert)) {
                        rotateLeft(left)
                    }

                    rotateRight(cur)

                    if (insert) {
                        return
                    }
                }

                else -> {
                    cur.height = Math.max(leftHeight, rightHeight) + 1

                    if (!insert) {
                        return
                    }
                }
            }

            // After a rotation, cur.parent is the subtree's new root, so the walk visits that node
            // next.
            cur = cur.parent
        }
    }

    /**
     * Puts replacement, which may be null, where node hung. A parentless node is a bucket root, so
     * its slot is recomputed from the stored hash using the current mask.
     */
    private fun replaceChild(node: TreeNode, replacement: TreeNode?) {
        val parent = node.parent

        node.parent = null

        if (replacement != null) {
            replacement.parent = parent
        }

        if (parent != null) {
            if (parent.left === node) {
                parent.left = replacement
            } else {
                parent.right = replacement
            }
        } else {
            table[node.hash.and(table.size - 1)] = replacement
        }
    }
}
