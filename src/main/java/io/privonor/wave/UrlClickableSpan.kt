/*
 * Span that draws linked text in linkColor without an underline and, when tapped, passes its url
 * to clickAction.
 */
package io.privonor.wave

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class UrlClickableSpan(
    private val url: String,
    private val linkColor: Int,
    private val clickAction: (String) -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
