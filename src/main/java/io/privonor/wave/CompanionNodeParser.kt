package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastCompanion
import org.w3c.dom.CharacterData
import org.w3c.dom.Node

/**
 * Handles a single child node of a VAST companion element.
 *
 * Populates fields on the supplied [companion] model, handling
 * IFrameResource, StaticResource, HTMLResource, TrackingEvents,
 * CompanionClickThrough, and CompanionClickTracking.  Unknown child
 * nodes are silently ignored.
 *
 * @property companion The mutable [VastCompanion] model to populate from the XML node.
 */
class CompanionNodeParser(val companion: VastCompanion) : Function1<Node, Unit> {
    override fun invoke(node: Node) {
        when (node.nodeName) {
            "StaticResource" -> {
                companion.staticResource = node.firstTextContent
                // Null when the attribute is absent.
                companion.creativeType = node.attributes?.getNamedItem("creativeType")?.nodeValue
            }

            "IFrameResource" -> companion.iFrameResource = node.firstTextContent
            "HTMLResource" -> companion.htmlResource = wrapInHtmlDocument(node.joinedTextContent)
            "CompanionClickThrough" -> companion.clickThrough = node.firstTextContent
            "CompanionClickTracking" -> companion.clickTracking = node.firstTextContent
            "TrackingEvents" -> {
                // A new map replaces any earlier trackingEvents, so a second TrackingEvents
                // element discards the first one's entries.
                val eventsMap = mutableMapOf<String, String>()
                forEachNode(node.childNodes, TrackingNodeParser(eventsMap))
                companion.trackingEvents = eventsMap
            }
        }
    }
}

/** The first non-empty trimmed text child; empty when there is none. */
private val Node.firstTextContent: String
    get() {
        val children = childNodes
        var text = ""
        for (i in 0 until children.length) {
            // Every child is cast to CharacterData, so an element child throws ClassCastException;
            // text and CDATA children both pass.
            text = (children.item(i) as CharacterData).data.trim()
            if (text.isNotEmpty()) break
        }
        return text
    }

/** All non-empty trimmed text children, joined with single spaces. */
private val Node.joinedTextContent: String
    get() {
        val children = childNodes
        val builder = StringBuilder()
        for (i in 0 until children.length) {
            val text = (children.item(i) as CharacterData).data.trim()
            if (text.isNotEmpty()) {
                // The space goes only between pieces: children "  a " and "b" give "a b".
                if (builder.isNotEmpty()) {
                    builder.append(" ")
                }
                builder.append(text)
            }
        }
        return builder.toString()
    }
