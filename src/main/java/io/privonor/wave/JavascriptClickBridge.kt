/*
 * Exposes onClick to page JavaScript, where a null journey becomes an empty list and any other
 * value a one-element list.
 */
package io.privonor.wave

import android.webkit.JavascriptInterface

class JavascriptClickBridge(private val listener: AdViewModel) {
    @JavascriptInterface
    fun onClick(journey: String?) {
        listener.handleClick(null, if (journey == null) emptyList() else listOf(journey), journey)
    }
}
