/*
 * Interstitial ad that keeps both the retrieved ad and the tracker, so that cancel can reach the
 * tracker's ad loader with the ad's request id.
 */
package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;

public final class InterstitialAdTask extends InterstitialAdBase {
    public final AdBidRequester tracker;
    public final RetrievedAd ad;

    public InterstitialAdTask(RetrievedAd retrievedAd,
            PrivonorAdsInterstitialAdListener privonorAdsInterstitialAdListener,
            AdBidRequester adEventsTracker, AdEventDispatcher4 adUnitEventDispatcher) {
        // The retrieved ad goes to the base and is also kept here for cancel.
        super(retrievedAd, adUnitEventDispatcher, privonorAdsInterstitialAdListener);
        this.ad = retrievedAd;
        this.tracker = adEventsTracker;
    }

    @Override
    public final void cancel() {
        // Releases the ad by the request id of the retrieved ad's response.
        this.tracker.getAdLoader().release(this.ad.getResponse().getRequest_id());
    }
}
