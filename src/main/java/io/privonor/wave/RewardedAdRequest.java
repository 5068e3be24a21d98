package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener;

public final class RewardedAdRequest extends RewardedAdBase {
    public final RetrievedAd retrievedAd;
    public final AdLoader session;

    /**
     * Cancellation is keyed by the request id of the retrieved ad's response.
     */
    @Override
    public final void cancel() {
        this.session.adLoader.cancel(this.retrievedAd.response.getRequest_id());
    }

    public RewardedAdRequest(RetrievedAd ad, PrivonorAdsRewardedAdListener listener, AdLoader adLoader, AdEventDispatcher4 dispatcher) {
        super(ad, dispatcher, listener);
        this.retrievedAd = ad;
        this.session = adLoader;
    }
}
