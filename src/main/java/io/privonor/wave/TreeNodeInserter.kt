/*
 * Each insert pushes one node, then folds the top of the stack into subtrees whenever the leaf
 * count completes one.
 */
package io.privonor.wave

/**
 * Builds a balanced tree bottom-up from nodes that are added in order.
 * Not-yet-linked nodes are kept on a stack chained through their parent field.
 */
@Suppress("MagicNumber")
internal class TreeNodeInserter {
    var head: LinkedTreeNode? = null
    /**
     * tokens counts leaf positions still to be left empty, counter counts those left empty in the
     * subtree being built, and bits counts leaf positions used so far, empty ones included.
     */
    var tokens = 0
    var counter = 0
    var bits = 0

    fun insert(node: LinkedTreeNode) {
        node.apply {
            right = null
            parent = null
            left = null
            height = 1
        }
        if (tokens > 0 && bits and 1 == 0) {
            bits++
            tokens--
            counter++
        }
        node.parent = head
        head = node
        bits++
        if (tokens > 0 && bits and 1 == 0) {
            bits++
            tokens--
            counter++
        }
        var step = 4
        // Runs once for each completed subtree size. With tokens at 0, the third insert (bits 3)
        // joins A, B, C under B; the seventh (bits 7) joins E, F, G under F, then B, D, F under D
        // at height 3.
        while (bits and (step - 1) == step - 1) {
            when (counter) {
                0 -> {
                    val right = head!!
                    val center = right.parent!!
                    val left = center.parent!!
                    center.parent = left.parent
                    head = center
                    center.left = left
                    center.right = right
                    center.height = right.height + 1
                    left.parent = center
                    right.parent = center
                }
                // One position of this subtree was left empty, so center gets only a right child.
                1 -> {
                    val right = head!!
                    val center = right.parent!!
                    head = center
                    center.right = right
                    center.height = right.height + 1
                    right.parent = center
                    counter = 0
                }
                2 -> {
                    counter = 0
                }
            }
            step *= 2
        }
    }
}
