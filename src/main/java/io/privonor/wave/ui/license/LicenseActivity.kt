/*
 * Shows the license page in a web view, using a layout inflated by hand and a binding built from
 * its web view. The page address goes through the manifest configuration's hostOf before loading.
 * The activity's own web view client handles page events, and maybeOpenUrl hands a link to
 * DialogHelper.
 */
package io.privonor.wave.ui.license

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.webkit.WebView
import androidx.viewbinding.ViewBindings
import io.privonor.wave.BaseWaveActivity
import io.privonor.wave.DialogHelper
import io.privonor.wave.LicenseWebViewClient
import io.privonor.wave.R
import io.privonor.wave.WaveContext
import io.privonor.wave.WebViewBinding

internal class LicenseActivity : BaseWaveActivity() {

    private lateinit var activityLicenseBinding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the license layout and binds its web view
        val view: View = layoutInflater.inflate(R.layout.activity_license, null, false)
        // A missing web view fails at once, with the resource name in the message, instead of a
        // later null dereference.
        val licenseWebview = ViewBindings.findChildViewById<WebView>(view, R.id.license_webview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.license_webview)
            )
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        activityLicenseBinding = WebViewBinding(view as FrameLayout, licenseWebview)
        setContentView(activityLicenseBinding.root)
        val webView = activityLicenseBinding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            databaseEnabled = true
            mediaPlaybackRequiresUserGesture = false
            // Cached content is used when present, even if stale, and the network only when
            // nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webView.apply {
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = LicenseWebViewClient(this@LicenseActivity)
            webChromeClient = WebChromeClient()
            loadUrl(WaveContext.manifestConfig.value.hostOf("https://legal.vendor.example/sdk/android-library-licenses.html"))
        }
    }

    /** Opens a link of the license page outside the app. */
    fun maybeOpenUrl(url: String) {
        DialogHelper.tryOpenUrl(this, url)
    }
}
