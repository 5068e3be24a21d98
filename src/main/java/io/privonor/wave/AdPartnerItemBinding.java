/*
 * Holds the thirteen views of one expandable purpose row, so a binder reaches them as typed fields
 * instead of looking each up by id. The constructor only stores each argument in the field of the
 * same name, and getRoot hands back the row's outer layout, the view a list or container actually
 * places.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Expandable purpose row of layer 2 (item_expandable_toggle), in AdPartnerItemBinder's order:
 * description is detail_desc, arrow expandable_indicator, title group_type, header item_title,
 * legitimateInterestDescription legitimate_desc.
 */
public final class AdPartnerItemBinding implements ViewBinding {
    /**
     * The outer layout of the row; it is what getRoot returns, and every other view here sits
     * somewhere beneath it.
     */
    public final LinearLayout rootView;
    public final LinearLayout collapsibleContainer;
    public final TextView description;
    public final ImageView arrow;
    public final TextView title;
    public final SwitchCompat itemSwitch;
    public final TextView header;
    public final TextView learnMore;
    public final TextView legitimateInterestDescription;
    /**
     * Legitimate interest has its own container, switch and title fields, kept apart from
     * itemSwitch, so a binder can show, hide or set that choice without touching the consent
     * switch.
     */
    public final LinearLayout legitimateInterestContainer;
    public final SwitchCompat legitimateInterestSwitch;
    public final TextView legitimateInterestTitle;
    public final TextView vendorPurpose;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments come in the same order as the fields. Nothing is checked, so a null view is stored
     * as is and only fails when a caller first uses that field.
     */
    public AdPartnerItemBinding(
            LinearLayout rootView,
            LinearLayout collapsibleContainer,
            TextView description,
            ImageView arrow,
            TextView title,
            SwitchCompat itemSwitch,
            TextView header,
            TextView learnMore,
            TextView legitimateInterestDescription,
            LinearLayout legitimateInterestContainer,
            SwitchCompat legitimateInterestSwitch,
            TextView legitimateInterestTitle,
            TextView vendorPurpose
    ) {
        this.rootView = rootView;
        this.collapsibleContainer = collapsibleContainer;
        this.description = description;
        this.arrow = arrow;
        this.title = title;
        this.itemSwitch = itemSwitch;
        this.header = header;
        this.learnMore = learnMore;
        this.legitimateInterestDescription = legitimateInterestDescription;
        this.legitimateInterestContainer = legitimateInterestContainer;
        this.legitimateInterestSwitch = legitimateInterestSwitch;
        this.legitimateInterestTitle = legitimateInterestTitle;
        this.vendorPurpose = vendorPurpose;
    }
}
