/*
 * Holds an already-built FrameLayout root and a WebView. getRoot returns the frame layout, as
 * ViewBinding requires, and the constructor only stores the two views.
 */
package io.privonor.wave;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public WebViewBinding(FrameLayout frameLayout, WebView webView) {
        this.rootView = frameLayout;
        this.webView = webView;
    }
}
