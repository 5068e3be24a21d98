package io.privonor.wave

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.privonor.wave.ui.license.LicenseActivity

internal class LicenseWebViewClient(val activity: LicenseActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request, null URL or blank URL returns false, so the WebView loads it as usual.
        val url =
            request
                ?.url
                ?.toString()
                ?.takeIf { it.isNotBlank() }
                ?: return false

        //links that do not point to privonor are handed to maybeOpenUrl instead of being loaded here
        return if (!url.contains(
                "privonor"
            )
        ) {
            activity.maybeOpenUrl(
                url
            )
            // Returning true cancels the WebView's own navigation. The match is a plain substring
            // test anywhere in the URL.
            true
        } else {
            false
        }
    }
}
