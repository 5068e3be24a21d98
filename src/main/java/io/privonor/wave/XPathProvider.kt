/*
 * Creates a fresh XPath from a new default XPathFactory on each call, so no two callers share an
 * instance.
 */
package io.privonor.wave

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathFactory

@Suppress("MagicNumber")
internal object XPathProvider : () -> XPath {
    override fun invoke(): XPath {
        return XPathFactory.newInstance().newXPath()
    }
}
