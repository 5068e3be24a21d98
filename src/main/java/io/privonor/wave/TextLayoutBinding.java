/*
 * View binding that holds a LinearLayout root and a TextView label, both final; getRoot returns
 * the root layout.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView label;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public TextLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.label = textView;
    }
}
