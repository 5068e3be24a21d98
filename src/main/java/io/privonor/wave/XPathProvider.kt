package io.privonor.wave

import javax.xml.xpath.XPathFactory

@Suppress("MagicNumber")
internal object XPathProvider : () -> Any? {
    override fun invoke(): Any {
        // Builds a fresh factory and XPath on each call, because XPath objects are not
        // thread-safe.
        return XPathFactory.newInstance().newXPath()
    }
}
