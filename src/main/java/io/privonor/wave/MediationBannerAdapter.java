package io.privonor.wave;

import io.privonor.wave.mediation.MediationAdLoadListener;

/**
 * {@link AdCallback} holding a mediation banner load listener.
 */
public final class MediationBannerAdapter implements AdCallback {
    public final MediationAdLoadListener.Banner banner;

    public MediationBannerAdapter(MediationAdLoadListener.Banner banner) {
        this.banner = banner;
    }
}
