/*
 * Records a Tracking element in the shared map, keyed by its uppercased event attribute and valued
 * by the first non-blank text child. Other elements, and Tracking elements with no event or an
 * empty event, are ignored.
 */
package io.privonor.wave

import org.w3c.dom.CharacterData
import org.w3c.dom.Node

internal class TrackingNodeParser(
    private val trackings: MutableMap<String, String>,
) : (Node) -> Unit {
    override fun invoke(node: Node) {
        if (node.nodeName == "Tracking") {
            var event = node.attributes.getNamedItem("event")?.nodeValue
            if (!event.isNullOrEmpty()) {
                val childNodes = node.childNodes
                val len = childNodes.length
                var value = ""
                for (i in 0 until len) {
                    val childNode = childNodes.item(i)
                    // If every child is blank, the stored value is ""; a repeated event overwrites
                    // the earlier entry.
                    value = (childNode as CharacterData).data.trim()
                    if (value.isNotEmpty()) break
                }
                event = event.uppercase()
                trackings[event] = value
            }
        }
    }
}
