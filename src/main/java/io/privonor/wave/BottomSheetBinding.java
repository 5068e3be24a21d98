/*
 * View binding for the about-this-ad bottom sheet: a root layout, an info image and its container,
 * the about and system-info buttons, and a close image. The constructor only stores the views it
 * receives, and getRoot returns the root layout.
 */
package io.privonor.wave;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * About-this-ad bottom sheet (privonor_bottom_sheet). aboutButton and buttonAbout both name
 * button_about.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView bottomSheetInfo;
    public final FrameLayout bottomSheetInfoContainer;
    public final Button aboutButton;
    public final Button buttonAbout;
    public final Button systemInfoButton;
    public final ImageView closeSheet;

    /**
     * Returns the LinearLayout root, the view a host attaches.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public BottomSheetBinding(
            LinearLayout rootView,
            ImageView bottomSheetInfo,
            FrameLayout bottomSheetInfoContainer,
            Button aboutButton,
            Button systemInfoButton,
            ImageView closeSheet
    ) {
        this.rootView = rootView;
        this.bottomSheetInfo = bottomSheetInfo;
        this.bottomSheetInfoContainer = bottomSheetInfoContainer;
        this.aboutButton = aboutButton;
        // There is no separate parameter for buttonAbout, so it is assigned the same Button as
        // aboutButton.
        this.buttonAbout = aboutButton;
        this.systemInfoButton = systemInfoButton;
        this.closeSheet = closeSheet;
    }
}
