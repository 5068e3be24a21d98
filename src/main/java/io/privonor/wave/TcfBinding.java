/*
 * Holds the views of the consent screen's first layer for the code that wires up its buttons and
 * text.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Layer 1 of the consent screen (activity_privonor_tcf). closeButton is accept_button, layer2Button
 * is change_choices, title is layer_title; linkTextView and textView both name
 * main_screen_description.
 */
public final class TcfBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button closeButton;
    public final Button layer2Button;
    public final TextView title;
    public final TextView linkTextView;
    public final TextView textView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Takes five views; textView has no parameter of its own.
     */
    public TcfBinding(
            LinearLayout rootView,
            Button closeButton,
            Button layer2Button,
            TextView title,
            TextView linkTextView
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.layer2Button = layer2Button;
        this.title = title;
        this.linkTextView = linkTextView;
        // textView gets the same view as linkTextView, so setting text through either one changes
        // the single view on screen.
        this.textView = linkTextView;
    }
}
