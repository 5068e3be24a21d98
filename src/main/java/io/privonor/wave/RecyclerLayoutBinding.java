/*
 * View binding that pairs a LinearLayout root with a RecyclerView list; getRoot returns that root,
 * and both fields are final.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RecyclerLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.list = recyclerView;
    }
}
