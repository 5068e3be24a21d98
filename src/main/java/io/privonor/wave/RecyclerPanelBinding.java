/*
 * View binding whose root is a LinearLayout and which exposes a RecyclerView as list; both are set
 * once in the constructor and never reassigned.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RecyclerPanelBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.list = recyclerView;
    }
}
