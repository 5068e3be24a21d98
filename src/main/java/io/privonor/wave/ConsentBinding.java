/*
 * Holds the advertising preferences layer's views: a root layout, the preference list and its
 * progress bar, and buttons to accept all, confirm choices and withdraw consent. The constructor
 * only stores each view it receives, and getRoot returns the root layout.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Layer 2 of the consent screen (dialog_advertising_preferences).
 */
public final class ConsentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button acceptAllButton;
    public final RecyclerView adPrefList;
    public final ProgressBar adPrefProgress;
    public final Button confirmChoices;
    public final Button withdrawConsent;

    /**
     * Returns the root LinearLayout that holds every other view here.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ConsentBinding(
            LinearLayout rootView,
            Button acceptAllButton,
            RecyclerView adPrefList,
            ProgressBar adPrefProgress,
            Button confirmChoices,
            Button withdrawConsent
    ) {
        this.rootView = rootView;
        this.acceptAllButton = acceptAllButton;
        this.adPrefList = adPrefList;
        this.adPrefProgress = adPrefProgress;
        this.confirmChoices = confirmChoices;
        this.withdrawConsent = withdrawConsent;
    }
}
