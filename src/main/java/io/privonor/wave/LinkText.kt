package io.privonor.wave

import android.text.SpannableString

internal class LinkText(text: String, val linkColor: Int) {
    /**
     * Read by the spans when a link is clicked, so it may be set after the text is built.
     */
    var onLinkClick: ((String) -> Unit) = EmptyStringHandler

    val text: SpannableString = parseLinks(text)

    fun parseLinks(text: String): SpannableString {
        // Matches [label](url); the lazy groups keep two links on one line from merging.
        val pattern = Regex("\\[(.*?)\\]\\((.*?)\\)")
        val matches = linkedMapOf<String, IntRange>()
        var textWithNoMarkdown = text
        // Markup removed before a link shifts its label to the left in the text without markdown.
        var removed = 0

        pattern.findAll(text).forEach { matchResult ->
            val wholeLink = matchResult.value
            if (matchResult.groups.size == 3) {
                val group = matchResult.groups[1]!!
                val (result, url) = matchResult.destructured
                // Keyed by url, so a repeated url keeps only its last label.
                matches[url] = (group.range.first - removed)..(group.range.last - removed)
                removed += wholeLink.length - result.length
                textWithNoMarkdown = textWithNoMarkdown.replace(wholeLink, result)
            }
        }

        val ss = SpannableString(textWithNoMarkdown)
        for (entry in matches.entries) {
            // For "[ab](u)" the label range is 1..2, so the span covers 0..2, which is "ab" after
            // the markup is removed.
            val startIndex = entry.value.first - 1
            val endIndex = entry.value.last
            ss.setSpan(
                UrlClickableSpan(entry.key, linkColor) { url -> onLinkClick(url) },
                startIndex,
                endIndex,
                0
            )
        }

        return ss
    }
}
