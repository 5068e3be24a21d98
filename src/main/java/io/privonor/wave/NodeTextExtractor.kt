/*
 * Writes a node's first non-blank, trimmed child text into the shared reference.
 */
package io.privonor.wave

import kotlin.jvm.internal.Ref
import org.w3c.dom.CharacterData
import org.w3c.dom.Node

internal class NodeTextExtractor(private val result: Ref.ObjectRef<String?>) : (Node) -> Unit {
    override fun invoke(node: Node) {
        val childNodes = node.childNodes
        var text = ""
        // first non-blank text among the child nodes
        for (i in 0 until childNodes.length) {
            text = (childNodes.item(i) as CharacterData).data.trim()
            if (text.isNotEmpty()) {
                break
            }
        }
        // With no children, or only blank ones, this stores an empty string rather than null.
        result.element = text
    }
}
