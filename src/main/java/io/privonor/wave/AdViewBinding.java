/*
 * Turns the inflated ad screen layout into typed fields. inflate builds the layout, adds it to a
 * parent only when asked, then bind looks up fourteen child views by id and hands them with the
 * root to the private constructor. A required view that cannot be found makes bind throw, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than at first use.
 */
package io.privonor.wave;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast.VastPlayer;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget.CountDownView;

/**
 * Binds activity_wave_ad_view. Callers reach some views under a second name: vastPlayer,
 * muteButton, progressBar, posterImage (the image holder), adView, rootContainer (the root),
 * contentContainer (the ad container); baseWebView is the web view attached to the ad container.
 */
public final class AdViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout adContainer;
    public final ImageView adImageHolder;
    public final ImageView close;
    public final CountDownView countdownClose;
    public final ImageView infoButton;
    public final FrameLayout infoContainer;
    public final WebView installPrompt;
    public final ImageView mute;
    public final ProgressBar progress;
    public final ImageView skipVideo;
    public final LinearLayout videoInstallButtonContainer;
    public final ImageView videoInstallButtonIcon;
    public final FrameLayout videoInstallButtonIconContainer;
    public final VastPlayer videoPlayer;

    /**
     * These seven are aliases: the constructor sets each to the very object held by a primary
     * field, so both names reach one view. adView and rootContainer are both the root.
     */
    public final VastPlayer vastPlayer;
    public final ImageView muteButton;
    public final ProgressBar progressBar;
    public final ImageView posterImage;
    public final FrameLayout adView;
    public final FrameLayout rootContainer;
    public final FrameLayout contentContainer;

    /**
     * Private, so every instance comes through bind, whose lookups have already thrown if any view
     * was missing.
     */
    private AdViewBinding(FrameLayout rootView, FrameLayout adContainer, ImageView adImageHolder,
            ImageView close, CountDownView countdownClose, ImageView infoButton,
            FrameLayout infoContainer, WebView installPrompt, ImageView mute, ProgressBar progress,
            ImageView skipVideo, LinearLayout videoInstallButtonContainer,
            ImageView videoInstallButtonIcon, FrameLayout videoInstallButtonIconContainer,
            VastPlayer videoPlayer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adImageHolder = adImageHolder;
        this.close = close;
        this.countdownClose = countdownClose;
        this.infoButton = infoButton;
        this.infoContainer = infoContainer;
        this.installPrompt = installPrompt;
        this.mute = mute;
        this.progress = progress;
        this.skipVideo = skipVideo;
        this.videoInstallButtonContainer = videoInstallButtonContainer;
        this.videoInstallButtonIcon = videoInstallButtonIcon;
        this.videoInstallButtonIconContainer = videoInstallButtonIconContainer;
        this.videoPlayer = videoPlayer;
        this.vastPlayer = videoPlayer;
        this.muteButton = mute;
        this.progressBar = progress;
        this.posterImage = adImageHolder;
        this.adView = rootView;
        this.rootContainer = rootView;
        this.contentContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Null until the web engine has attached its view.
     */
    public View getBaseWebView() {
        // Returns whatever child sits at index 0 of the ad container, without checking its type,
        // so any view added there first is what callers get.
        return adContainer.getChildAt(0);
    }

    public static AdViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout attributes have no parent layout to resolve
        // against.
        return inflate(inflater, null, false);
    }

    public static AdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand afterwards, so root is always the
        // layout's own FrameLayout; with true, LayoutInflater would return the parent instead and
        // the cast in bind could fail.
        View root = inflater.inflate(R.layout.activity_wave_ad_view, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdViewBinding bind(View rootView) {
        // The root is cast to FrameLayout, so binding a view of any other type throws
        // ClassCastException before any lookup runs.
        return new AdViewBinding((FrameLayout) rootView, find(rootView, R.id.ad_container),
                find(rootView, R.id.ad_image_holder), find(rootView, R.id.close),
                find(rootView, R.id.countdown_close), find(rootView, R.id.info),
                find(rootView, R.id.info_container), find(rootView, R.id.install_prompt),
                find(rootView, R.id.mute), find(rootView, R.id.progress),
                find(rootView, R.id.skip_video), find(rootView, R.id.video_install_button_container),
                find(rootView, R.id.video_install_button_icon),
                find(rootView, R.id.video_install_button_icon_container),
                find(rootView, R.id.video_player));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Looks among the root's children for the id and returns null when none matches, which is
        // turned into the exception below.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message; an id absent from the resources would throw Resources.NotFoundException
            // here instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
