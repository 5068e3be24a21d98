/*
 * Turns a VAST XML string into a VastModel, following wrapper chains over the network.
 * resolveWrapper parses each document, appends its VAST element as text to a shared StringBuilder,
 * and recurses into the URI found in VASTAdTagURI, up to five levels deep. parseVast then wraps
 * everything collected in a single <VASTS> root through buildDocument. From that combined document
 * it extracts creatives, companions, tracking events, clicks, impressions and verifications.
 * Failures surface as an ErrorCodeException whose code names the stage that failed.
 */
package io.privonor.wave

import android.content.res.Configuration
import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringReader
import java.util.Collections
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.xml.sax.InputSource
import io.privonor.wave.XmlUtils.firstTextValue
import io.privonor.wave.XmlUtils.nodeToString

class VastParser(
    private val mediaPicker: ContextHolder,
    private val httpCall: NetworkRequester
) {

    /**
     * Throws NO_MEDIA_FILE when no compatible file is found, and wraps any other exception as
     * PARSE_ERROR; an ErrorCodeException is rethrown as it is, so its code survives.
     */
    fun parseVast(xmlData: String): VastModel {
        // Strips one leading newline and then the surrounding whitespace, because an XML
        // declaration must be the first thing in the document for the parser to accept it.
        val trimmedXmlData = xmlData.removePrefix("\n").trim()
        // The builder is shared across all recursion levels and collects each level's VAST markup
        // in order, outermost first.
        val vastsStringsBuilder = StringBuilder(500)
        try {
            // Kotlin encodes the string as UTF-8 here.
            ByteArrayInputStream(trimmedXmlData.toByteArray()).use { bais ->
                resolveWrapper(bais, nestedAdLevel = 1, vastsStringsBuilder)
            }
            val doc = buildDocument(vastsStringsBuilder)
            val mediaFiles = collectCreatives(doc)
            val mediaFile = selectMediaFile(mediaFiles) ?: throw ErrorCodeException(
                ErrorCodeException.ErrorCode.NO_MEDIA_FILE,
                "Invalid xmlData"
            )
            val companions = collectCompanions(doc)
            val trackingEvents = collectTrackingEvents(doc)
            val videoClicks = parseVideoClicks(doc)
            val impressions = collectImpressions(doc)
            val verifications = collectVerifications(doc)

            // Only the first companion is kept.
            return VastModel(
                trackingEvents = trackingEvents,
                mediaFile = mediaFile,
                companion = companions.firstOrNull(),
                videoClicks = videoClicks,
                impressions = impressions,
                verifications = verifications
            )
        } catch (e: ErrorCodeException) {
            throw e
        } catch (e: Exception) {
            throw ErrorCodeException(
                ErrorCodeException.ErrorCode.PARSE_ERROR,
                "Unable to process xmlData",
                e
            )
        }
    }

    /**
     * Keeps files that have a non-empty MIME type and URL and whose type matches the video
     * pattern, and sorts them with ClosestAreaComparator against the screen area. It then takes
     * the first file whose shape matches the device orientation, or else the first sorted file,
     * and returns null when none qualify.
     */
    private fun selectMediaFile(mediaFiles: ArrayList<VastMediaFile>): VastMediaFile? {
        val compatibleMediaFiles = arrayListOf<VastMediaFile>()

        for (file in mediaFiles) {
            val fileMimeType = file.mimeType
            if (fileMimeType.isNullOrEmpty()) {
                continue
            }

            val fileUrl = file.url
            if (fileUrl.isNullOrEmpty()) {
                continue
            }

            val mimeType = file.mimeType

            if (mimeType != null) {
                // The (?i) flag applies only to the container list, so the "video/" prefix is
                // case-sensitive: video/MP4 matches but Video/mp4 does not.
                if (Regex("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)").matches(mimeType)) {
                    compatibleMediaFiles.add(file)
                }
            }

        }

        if (compatibleMediaFiles.isEmpty()) {
            return null
        }

        val displayMetrics = mediaPicker.context.resources.displayMetrics
        // Example: a 1080 by 2400 screen gives an area of 2,592,000 pixels for the comparator.
        val screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels // Totale Bildschirmfläche

        val orientation = mediaPicker.context.resources.configuration.orientation
        Collections.sort(compatibleMediaFiles, ClosestAreaComparator(screenSize))

        // Height greater than width counts as portrait, while square files count as landscape; on
        // a portrait screen, a 1280x720 file is skipped in favour of a later 720x1280 one.
        val fittingMediaFile = compatibleMediaFiles.firstOrNull { mediaFile ->
            if (mediaFile.height > mediaFile.width) {
                orientation == Configuration.ORIENTATION_PORTRAIT
            } else {
                orientation == Configuration.ORIENTATION_LANDSCAPE
            }
        } ?: compatibleMediaFiles[0]

        // A URL made only of spaces passes the earlier isNullOrEmpty check and is rejected here.
        return when {
            fittingMediaFile.url.isNullOrBlank() -> null
            else -> fittingMediaFile
        }
    }

    /**
     * nestedAdLevel starts at 1 and rises by one with each wrapper hop; every hop fetches and
     * parses the next document on the same call stack.
     */
    private fun resolveWrapper(
        inputStream: InputStream,
        nestedAdLevel: Int,
        vastsStringBuilder: StringBuilder
    ) {
        // Levels 1 through 5 are allowed, so the sixth document in a chain throws
        // WRAPPER_LIMIT_REACHED.
        if (nestedAdLevel > MAX_WRAPPER_LIMIT) {
            throw ErrorCodeException(
                ErrorCodeException.ErrorCode.WRAPPER_LIMIT_REACHED,
                "VAST wrapping exceeded max limit: ${nestedAdLevel + 1} > $MAX_WRAPPER_LIMIT."
            )
        }

        val doc: org.w3c.dom.Document
        try {
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            // The entity resolver answers every external entity with empty input, so no DTD or
            // external entity is fetched during parsing.
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            doc = builder.parse(inputStream)
            doc.documentElement.normalize()
        } catch (e: Exception) {
            throw ErrorCodeException(
                ErrorCodeException.ErrorCode.PARSE_ERROR,
                e.message,
                e
            )
        }

        val vastNodes = doc.getElementsByTagName("VAST")
        // Only the first VAST element is kept; if nodeToString yields null or an empty string,
        // nothing is appended and the chain still continues.
        val xmlString = nodeToString(vastNodes.item(0))
        if (!xmlString.isNullOrEmpty()) {
            vastsStringBuilder.append(xmlString)
        }

        val nextUriElements = doc.getElementsByTagName("VASTAdTagURI")
        // A document with no VASTAdTagURI ends the chain; only the first such element is followed.
        if (nextUriElements == null || nextUriElements.length == 0) {
            return
        }

        val nextUriElementNode = nextUriElements.item(0)
        val nextUri = firstTextValue(nextUriElementNode)
        // An empty URI is reported as WRAPPER_TIMEOUT, the same code used for failed fetches.
        if (nextUri.isEmpty()) {
            throw ErrorCodeException(
                ErrorCodeException.ErrorCode.WRAPPER_TIMEOUT,
                "NextUri of wrapper is empty"
            )
        }
        try {
            val nextUrl = httpCall.executeRequest(
                url = nextUri,
            )

            // A response without a body ends the chain silently, with no error.
            nextUrl.body?.byteStream()?.use { i ->
                resolveWrapper(i, nestedAdLevel + 1, vastsStringBuilder)
            }
        } catch (e: ErrorCodeException) {
            // Rethrown so that a deeper level's code, such as WRAPPER_LIMIT_REACHED, is not
            // replaced by WRAPPER_TIMEOUT.
            throw e
        } catch (e: Exception) {
            throw ErrorCodeException(
                ErrorCodeException.ErrorCode.WRAPPER_TIMEOUT,
                "Unable to process wrapper: $nextUri",
                e
            )
        }
    }

    companion object {
        private const val MAX_WRAPPER_LIMIT: Int = 5

        @Throws(ErrorCodeException::class)
        private fun buildDocument(vastsStringsBuilder: StringBuilder): Document {
            // Inserting the root changes the caller's builder itself; for example, two collected
            // VAST elements become <VASTS><VAST…/><VAST…/></VASTS>, one well-formed document with
            // a single root.
            val vastCombinedString =
                vastsStringsBuilder.insert(0, "<VASTS>").append("</VASTS>").toString()
            // A failed parse is reported and yields no document
            val doc: Document? = try {
                val factory = DocumentBuilderFactory.newInstance()
                val builder = factory.newDocumentBuilder()
                val inputSource = InputSource()
                inputSource.characterStream = StringReader(vastCombinedString)
                builder.parse(inputSource)
            } catch (e: Exception) {
                WaveLogger.warn("tryOptional WARNING", android.util.Log.INFO)
                // The exception goes to the service locator's reporter only after initialization;
                // otherwise just an error line is logged.
                if (WaveServiceLocator.isInitialized()) {
                    WaveServiceLocator.sentryReport.value.report(
                        "TRY_OPTIONAL",
                        e,
                        ReportSeverity.WARNING,
                        emptyMap()
                    )
                } else {
                    WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                null
            }
            // The null from a failed parse becomes XML_NULL here, so callers of parseVast see that
            // code rather than PARSE_ERROR.
            return doc ?: throw ErrorCodeException(
                ErrorCodeException.ErrorCode.XML_NULL,
                "unable to create Doc with VASTS"
            )
        }
    }


}
