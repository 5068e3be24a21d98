/*
 * Rewarded ad handle built on RewardedAdBase. It keeps the retrieved ad and the bid requester so
 * that cancel can release the ad's load.
 */
package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener;

public final class RewardedAdRequest extends RewardedAdBase {
    public final RetrievedAd retrievedAd;
    public final AdBidRequester session;

    /**
     * Release is keyed by the request id of the retrieved ad's response.
     */
    @Override
    public final void cancel() {
        this.session.getAdLoader().release(this.retrievedAd.getResponse().getRequest_id());
    }

    /**
     * The ad goes to the base class and is also stored here, because cancel needs its response.
     */
    public RewardedAdRequest(RetrievedAd ad, PrivonorAdsRewardedAdListener listener, AdBidRequester adLoader, AdEventDispatcher4 dispatcher) {
        super(ad, dispatcher, listener);
        this.retrievedAd = ad;
        this.session = adLoader;
    }
}
