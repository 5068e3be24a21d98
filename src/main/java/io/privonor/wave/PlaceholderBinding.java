/*
 * Holds the root and text view of an inflated section-title row, as ViewBinding requires.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Section title row (item_ad_pref_title); messageView is ad_pref_title.
 */
public final class PlaceholderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView messageView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Both references are stored as given; nothing here checks them for null, and getRoot returns
     * rootView unchanged.
     */
    public PlaceholderBinding(FrameLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }
}
