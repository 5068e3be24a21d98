/*
 * Ad show task built on AbstractAdShow. When the ad finishes, it asks the handler to release the
 * adapter held for the stored retrieved ad.
 */
package io.privonor.wave;

import io.privonor.wave.ad.RetrievedAd;
import io.privonor.wave.sdk.PrivonorAdShowListener;

public final class ShowAdTask extends AbstractAdShow {
    public final AdHandler presenter;
    public final RetrievedAd retrievedAd;

    @Override
    public final void onAdFinished() {
        this.presenter.releaseAdapter(this.retrievedAd);
    }

    public ShowAdTask(RetrievedAd ad, PrivonorAdShowListener listener, AdHandler adHandler, AdEventDispatcher4 dispatcher, AdEventListener3 eventListener) {
        super(ad, dispatcher, eventListener, listener);
        this.retrievedAd = ad;
        this.presenter = adHandler;
    }
}
