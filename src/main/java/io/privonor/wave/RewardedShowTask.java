/*
 * Rewarded show task whose finish hook asks the handler to release the adapter held for the
 * retrieved ad; the rest of its behavior comes from AbstractRewardedShowTask.
 */
package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

public final class RewardedShowTask extends AbstractRewardedShowTask {
    public final AdHandler presenter;
    public final RetrievedAd retrievedAd;

    @Override
    public final void onAdFinished() {
        this.presenter.releaseAdapter(this.retrievedAd);
    }

    public RewardedShowTask(RetrievedAd ad, PrivonorRewardedAdShowListener listener, AdHandler adHandler, AdEventDispatcher4 dispatcher, AdEventListener3 eventListener) {
        super(ad, dispatcher, eventListener, listener);
        this.retrievedAd = ad;
        this.presenter = adHandler;
    }
}
