/*
 * Holds the five views of one additional-vendor row for the code that fills it. The constructor
 * stores each argument unchanged, with no null check, and getRoot returns the outer layout, the
 * view placed in the list.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Additional (non-IAB) vendor row (item_additional_vendor_partner): expandable_indicator,
 * item_switch, item_title, partner_privacy_policy_button.
 */
public final class AdditionalVendorPartnerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView arrowIcon;
    public final SwitchCompat partnerSwitch;
    public final TextView partnerName;
    public final TextView partnerPrivacyPolicyButton;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Public and unchecked, so any caller can build it; a null argument stays in its field until
     * first use.
     */
    public AdditionalVendorPartnerBinding(
            LinearLayout rootView,
            ImageView arrowIcon,
            SwitchCompat partnerSwitch,
            TextView partnerName,
            TextView partnerPrivacyPolicyButton
    ) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.partnerSwitch = partnerSwitch;
        this.partnerName = partnerName;
        this.partnerPrivacyPolicyButton = partnerPrivacyPolicyButton;
    }
}
