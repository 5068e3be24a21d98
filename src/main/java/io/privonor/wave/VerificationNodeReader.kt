/*
 * Fills a Verification from a child node it is given. JavaScriptResource text becomes resourceUrl
 * and VerificationParameters text becomes parameters. Nodes with any other name leave the
 * Verification unchanged.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.Verification
import org.w3c.dom.CharacterData
import org.w3c.dom.Node

internal class VerificationNodeReader(
    private val verification: Verification
) : (Node) -> Unit {
    override fun invoke(childNode: Node) {
        when (childNode.nodeName) {
            "JavaScriptResource" -> {
                val childNodes = childNode.childNodes
                verification.resourceUrl =
                    (0 until childNodes.length).firstNotNullOfOrNull { index ->
                        val item = childNodes.item(index) as CharacterData
                        item.data.trim().takeIf(String::isNotEmpty)
                    }.orEmpty()
            }
            "VerificationParameters" -> {
                val childNodes = childNode.childNodes
                verification.parameters =
                    (0 until childNodes.length).firstNotNullOfOrNull { index ->
                        val item = childNodes.item(index) as CharacterData
                        item.data.trim().takeIf(String::isNotEmpty)
                    }.orEmpty()
            }
        }
    }
}
