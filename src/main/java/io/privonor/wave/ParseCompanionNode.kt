package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastCompanion
import org.w3c.dom.Node

/**
 * Parses a single companion node and appends the resulting [VastCompanion] to the [companions]
 * list when it has at least one resource.
 */
internal class ParseCompanionNode(
    private val companions: ArrayList<VastCompanion>
) : (Node) -> Unit {

    override fun invoke(item: Node) {
        val companion = VastCompanion()
        val parser = CompanionNodeParser(companion)
        // The parser fills companion in place from each child node.
        item.childNodes.forEachNode(parser)
        // Every companion that is added has a non-empty static, iframe or HTML resource; the
        // others are dropped.
        val hasResource = !companion.staticResource.isNullOrEmpty() ||
            !companion.iFrameResource.isNullOrEmpty() ||
            !companion.htmlResource.isNullOrEmpty()
        if (hasResource) companions.add(companion)
    }
}
