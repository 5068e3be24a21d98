/*
 * Holds the views of the partner list's enable-all row so callers reach them without lookups.
 * These are the LinearLayout root plus the header, title and description text and the switch, each
 * a final field set once by the constructor. getRoot hands back the root. The constructor stores
 * the views it is given and does no lookups or checks of its own.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Enable-all row of the partner list (item_ad_partner_enable_all): ad_pref_partner_desc,
 * iab_tcf_partner_header, item_switch, item_title.
 */
public final class ItemAdPartnerEnableAllBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView description;
    public final TextView header;
    public final SwitchCompat enableAllSwitch;
    public final TextView title;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ItemAdPartnerEnableAllBinding(
            LinearLayout rootView,
            TextView description,
            TextView header,
            SwitchCompat enableAllSwitch,
            TextView title
    ) {
        this.rootView = rootView;
        this.description = description;
        this.header = header;
        this.enableAllSwitch = enableAllSwitch;
        this.title = title;
    }
}
