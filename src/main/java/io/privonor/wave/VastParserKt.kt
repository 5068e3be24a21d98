/*
 * Extracts media files, tracking events, verifications, video clicks, impressions and companions
 * from a parsed VAST document. All queries except the MediaFile tag search go through one shared
 * XPath instance. Each collector starts from an empty result and returns whatever it gathered.
 * Four of them catch any exception, report it through Logger2, and keep the items found before the
 * failure. forEachNode is the shared loop that hands each matched node to a per-item collector.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import io.privonor.wave.dsp.domain.fullscreen.vast.VideoClicks
import io.privonor.wave.dsp.domain.fullscreen.vast.VastCompanion
import io.privonor.wave.dsp.domain.fullscreen.vast.Verification
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Created by XPathProvider on first use, then reused by every XPath query in this file.
 */
val xpath: Lazy<XPath> = lazy(XPathProvider)

fun collectMediaFiles(parentNode: Node): ArrayList<VastMediaFile> {
    val mediaFiles = ArrayList<VastMediaFile>()
    // Only an Element's descendants are searched; any other node returns the empty list at once.
    try {
        forEachNode(
            (parentNode as? Element)?.getElementsByTagName("MediaFile") ?: return mediaFiles,
            VastMediaFileCollector(mediaFiles)
        )
    } catch (e: Exception) {
        Logger2.reportError()
    }
    return mediaFiles
}

fun collectCreatives(mainDoc: Document): ArrayList<VastMediaFile> {
    val vastMediaFiles = ArrayList<VastMediaFile>()
    // Collects per Creative node when the query yields a list; otherwise it falls back to a
    // MediaFile search starting from the document.
    val creatives = xpath.value.evaluate("//Creative", mainDoc, XPathConstants.NODESET) as? NodeList

    if (creatives != null) {
        forEachNode(creatives, VastMediaFileCollector2(vastMediaFiles))
    } else {
        mainDoc.let(::collectMediaFiles)
            .also(vastMediaFiles::addAll)
    }
    return vastMediaFiles
}

fun collectTrackingEvents(mainDoc: Document): LinkedHashMap<String, MutableList<String>> {
    val map = LinkedHashMap<String, MutableList<String>>()
    try {
        // Matches only Tracking nodes under Linear or NonLinearAds of InLine or Wrapper creatives
        // below a /VASTS root.
        val path =
            "/VASTS/VAST/Ad/InLine/Creatives/Creative/Linear/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/InLine/Creatives/Creative/NonLinearAds/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/Wrapper/Creatives/Creative/Linear/TrackingEvents/Tracking|" +
                "/VASTS/VAST/Ad/Wrapper/Creatives/Creative/NonLinearAds/TrackingEvents/Tracking"
        val trackingEvents = xpath.value.evaluate(path, mainDoc, XPathConstants.NODESET) as NodeList?
        if (trackingEvents != null) {
            for (i in 0 until trackingEvents.length) {
                val item = trackingEvents.item(i)
                // The event attribute is uppercased, so start and START share one key; a missing
                // or empty attribute skips the node.
                val eventName =
                    item.attributes.getNamedItem("event")?.nodeValue?.takeIf { it.isNotEmpty() }?.let { return@let it.uppercase()}
                    ?: continue
                // First non-blank text among the child nodes.
                val childNodes = item.childNodes
                var eventValue = ""
                for (j in 0 until childNodes.length) {
                    // Each child of a Tracking node is expected to be text or CDATA; any other
                    // child throws here, which ends the scan through the catch and keeps only the
                    // events already collected.
                    eventValue = (childNodes.item(j) as CharacterData).data.trim()
                    if (eventValue.isNotEmpty()) break
                }
                if (eventValue.isEmpty()) continue
                // For example, two start trackers with URLs a and b give START mapped to [a, b],
                // in document order.
                val list = map[eventName] ?: mutableListOf()
                list.add(eventValue)
                map[eventName] = list
            }
        }
    } catch (e: Exception) {
        Logger2.reportError()
    }
    return map
}

fun collectVerifications(mainDoc: Document): ArrayList<Verification> {
    val verificationPathExpression = "//Verification"
    val verifications = ArrayList<Verification>()
    val verificationsNodeList = xpath.value.evaluate(
        verificationPathExpression,
        mainDoc,
        XPathConstants.NODESET
    ) as? NodeList
    if (verificationsNodeList != null) {
        forEachNode(verificationsNodeList, VerificationParser(verifications))
    }
    return verifications
}

fun parseVideoClicks(mainDoc: Document): VideoClicks {
    var clickThroughUrl: String? = null
    val clickTrackingUrls = ArrayList<String>()
    val customClickUrls = ArrayList<String>()
    try {
        val videoClicksList = xpath.value.evaluate(
            "//VideoClicks",
            mainDoc,
            XPathConstants.NODESET
        ) as NodeList?
        if (videoClicksList != null) {
            for (i in 0 until videoClicksList.length) {
                // Walks every VideoClicks block in the document, so URLs from all creatives merge
                // into one VideoClicks.
                val childNodes = videoClicksList.item(i).childNodes
                for (j in 0 until childNodes.length) {
                    val child = childNodes.item(j)
                    val nodeName = child.nodeName
                    // First non-blank text among the child's nodes.
                    val textNodes = child.childNodes
                    var value = ""
                    for (k in 0 until textNodes.length) {
                        value = (textNodes.item(k) as CharacterData).data.trim()
                        if (value.isNotEmpty()) break
                    }
                    if (value.isEmpty()) continue
                    // Names match regardless of case. A later ClickThrough overwrites an earlier
                    // one, while tracking and custom click URLs accumulate.
                    when (nodeName.lowercase()) {
                        "clickthrough" -> clickThroughUrl = value
                        "clicktracking" -> clickTrackingUrls.add(value)
                        "customclick" -> customClickUrls.add(value)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Logger2.reportError()
    }
    return VideoClicks(clickThroughUrl, clickTrackingUrls, customClickUrls)
}

fun collectImpressions(mainDoc: Document): ArrayList<String> {
    val impressions = ArrayList<String>()
    try {
        val impressionsList = xpath.value.evaluate(
            "//Impression",
            mainDoc,
            XPathConstants.NODESET
        ) as NodeList?
        if (impressionsList != null) {
            for (i in 0 until impressionsList.length) {
                val item = impressionsList.item(i)
                // Empty values are dropped; duplicates are kept.
                val impressionUrl = XmlUtils.firstTextValue(item)
                if (impressionUrl.isNotEmpty()) {
                    impressions.add(impressionUrl)
                }
            }
        }
    } catch (e: Exception) {
        Logger2.reportError()
    }
    return impressions
}

fun collectCompanions(mainDoc: Document): ArrayList<VastCompanion> {
    val creatives = ArrayList<VastCompanion>()
    // Every Companion node in the document is handed to ParseCompanionNode together with the
    // shared list.
    val nodeList = xpath.value.evaluate("//Companion", mainDoc, XPathConstants.NODESET) as? NodeList
    if (nodeList != null) {
        forEachNode(nodeList, ParseCompanionNode(creatives))
    }
    return creatives
}

/**
 * Returns null for empty input. Text that starts with <html> or <!DOCTYPE html><html> (a
 * case-sensitive check) is returned unchanged. Anything else is wrapped; e.g. <img src=x> becomes
 * the body of a UTF-8 page with a mobile viewport.
 */
fun wrapInHtmlDocument(html: String): String? {
    if (html.isEmpty()) return null
    if (html.startsWith("<html>") || html.startsWith("<!DOCTYPE html><html>")) return html
    return """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1"><title>Companion</title></head><body>$html</body></html>"""
}

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the two-argument forEachNode
 * below.
 */
@JvmName("forEachNodeIn")
fun NodeList.forEachNode(function: (Node) -> Unit) = forEachNode(this, function)

fun forEachNode(
    list: NodeList,
    function: (Node) -> Unit
) {
    // Items are visited in index order; an empty list never calls function.
    if (list.length <= 0) return
    for (i in 0 until list.length) {
        function(list.item(i))
    }
}
