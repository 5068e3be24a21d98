/*
 * Holds one data category row's views: a root layout with title and description text views, stored
 * exactly as the constructor receives them. getRoot returns the root layout for attaching the row.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One data category (item_data_category).
 */
public final class DataCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView descriptionView;
    public final TextView titleView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public DataCategoryBinding(
            LinearLayout rootView,
            TextView descriptionView,
            TextView titleView
    ) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
