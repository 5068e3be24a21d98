package io.privonor.wave

/** AvlTreeMap's node is LinkedTreeNode. */
internal typealias TreeNode = LinkedTreeNode
