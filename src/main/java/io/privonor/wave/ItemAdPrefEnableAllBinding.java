/*
 * Holds the layer-2 enable-all row's views so callers reach them directly. These are the
 * LinearLayout root, the description and title text and the switch, each a final field assigned
 * once in the constructor. getRoot returns the root. The constructor stores the views it is given
 * and does no lookups or checks.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Enable-all row of layer 2 (item_ad_pref_enable_all): ad_pref_desc, item_switch, item_title. Also
 * known as EnableAllPrefBinding.
 */
public final class ItemAdPrefEnableAllBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView descriptionView;
    public final SwitchCompat enableAllSwitch;
    public final TextView switchTitleView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ItemAdPrefEnableAllBinding(
            LinearLayout rootView,
            TextView descriptionView,
            SwitchCompat enableAllSwitch,
            TextView switchTitleView
    ) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.enableAllSwitch = enableAllSwitch;
        this.switchTitleView = switchTitleView;
    }
}
