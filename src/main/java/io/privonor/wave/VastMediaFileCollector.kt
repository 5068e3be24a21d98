/*
 * Visits DOM nodes of a VAST document. For each MediaFile element that has attributes, it appends
 * a VastMediaFile built from those attributes and its text to the caller-owned list. Other nodes
 * are ignored, so one instance can be applied to every node of a traversal.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import org.w3c.dom.CharacterData
import org.w3c.dom.Node

internal class VastMediaFileCollector(private val mediaFiles: ArrayList<VastMediaFile>) : (Node) -> Unit {

    override fun invoke(node: Node) {
        if (node.nodeName == "MediaFile") {
            val attributes = node.attributes
            // A MediaFile with no attributes at all adds nothing, even if it has a URL.
            if (attributes.length > 0) {
                val apiFramework = attributes.getNamedItem("apiFramework")?.nodeValue
                // Missing or non-numeric values become 0: bitrate="high" gives 0, while "500"
                // gives 500.
                val bitrate = attributes.getNamedItem("bitrate")?.nodeValue?.toIntOrNull() ?: 0
                val delivery = attributes.getNamedItem("delivery")?.nodeValue
                val height = attributes.getNamedItem("height")?.nodeValue?.toIntOrNull() ?: 0
                val id = attributes.getNamedItem("id")?.nodeValue
                // Only "true", in any letter case, gives true; "1" or a missing attribute gives
                // false.
                val maintainAspectRatio =
                    attributes.getNamedItem("maintainAspectRatio")?.nodeValue?.toBoolean() ?: false
                val scalable = attributes.getNamedItem("scalable")?.nodeValue?.toBoolean() ?: false
                val type = attributes.getNamedItem("type")?.nodeValue
                val width = attributes.getNamedItem("width")?.nodeValue?.toIntOrNull() ?: 0

                // The media URL is the first non-empty character data child.
                var url = ""
                val childNodes = node.childNodes
                // Whitespace-only text before a CDATA section is skipped. If every child is blank,
                // or there are no children, url ends up empty.
                for (i in 0 until childNodes.length) {
                    url = (childNodes.item(i) as CharacterData).data.trim()
                    if (url.isNotEmpty()) break
                }

                mediaFiles.add(
                    VastMediaFile(
                        url, id, delivery, type, bitrate, width, height,
                        scalable, maintainAspectRatio, apiFramework
                    )
                )
            }
        }
    }
}
