/*
 * Serializes DOM nodes to indented UTF-8 XML text and reads the first non-blank character data
 * under a node. nodeToString builds a fresh transformer on each call and returns null rather than
 * throwing when serialization fails.
 */
package io.privonor.wave

import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Node

internal object XmlUtils {
    fun createTransformer(omitXmlDeclaration: String): Transformer {
        val transformer = TransformerFactory.newInstance().newTransformer()

        transformer.apply {
            setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitXmlDeclaration)
            setOutputProperty(OutputKeys.METHOD, "xml")
            setOutputProperty(OutputKeys.INDENT, "yes")
            setOutputProperty(OutputKeys.ENCODING, "UTF-8")
            // Set by its namespaced name, which a transformer without that extension may ignore.
            setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4")
        }

        return transformer
    }

    fun nodeToString(node: Node): String? {
        try {
            // Whole documents keep the XML declaration, while other nodes omit it, so a fragment
            // prints without a header.
            val transformer = createTransformer(if (node is Document) "no" else "yes")

            val sw = StringWriter()
            transformer.transform(DOMSource(node), StreamResult(sw))

            return sw.toString()
        } catch (e: Exception) {
            Logger.w("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized) {
                WaveContext.errorReporter.value.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                return null
            } else {
                Logger.e("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
        return null
    }

    fun firstTextValue(node: Node): String {
        val nodeList = node.childNodes

        for (idx in 0..<nodeList.length) {
            // Each child is cast to CharacterData, so text, CDATA and comments pass, but an
            // element before the first non-blank value fails the cast. For example, children "\n "
            // then " ab " give "ab", and all-blank children give "".
            val characterData = nodeList.item(idx) as CharacterData
            val value = characterData.data.trim()

            if (value.isNotEmpty()) {
                return value
            }
        }

        return ""
    }
}
