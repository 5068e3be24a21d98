/*
 * Keeps the three views of the partner-list row: its root, its title text and the inner layout.
 * The constructor stores them unchanged, and getRoot returns the root.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Row that opens the partner list (item_partners); itemLayout is toggle_container.
 */
public final class AdPrefItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView itemTitle;
    public final LinearLayout itemLayout;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public AdPrefItemBinding(LinearLayout rootView, TextView itemTitle, LinearLayout itemLayout) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.itemLayout = itemLayout;
    }
}
