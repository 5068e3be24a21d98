package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;

public final class InterstitialAdTask extends InterstitialAdBase {
    public final AdLoader tracker;
    public final RetrievedAd ad;

    public InterstitialAdTask(RetrievedAd retrievedAd,
            PrivonorAdsInterstitialAdListener privonorAdsInterstitialAdListener,
            AdLoader adEventsTracker, AdEventDispatcher4 adUnitEventDispatcher) {
        super(retrievedAd, adUnitEventDispatcher, privonorAdsInterstitialAdListener);
        this.ad = retrievedAd;
        this.tracker = adEventsTracker;
    }

    @Override
    public final void sendRequestId() {
        // Forwards the request id of the retrieved ad's response. A null response or null request
        // listener throws NullPointerException.
        this.tracker.requestListener.onRequestId(this.ad.response.getRequest_id());
    }
}
