package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.Verification
import org.w3c.dom.Node

class VerificationParser(
    private val verifications: ArrayList<Verification>
) : (Node) -> Unit {
    /**
     * vendorKey stays null when the attribute is absent. The entry is added even if no child nodes
     * were read.
     */
    override fun invoke(node: Node) {
        val verification = Verification()
        verification.vendorKey = node.attributes?.getNamedItem("vendor")?.nodeValue
        forEachNode(node.childNodes, VerificationNodeReader(verification))
        verifications.add(verification)
    }
}
