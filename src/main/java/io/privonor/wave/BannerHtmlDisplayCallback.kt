/*
 * Starts an HtmlDisplay finish task on the UI executor, keyed by request id, but only for banner
 * ads whose manifest is PRIVONOR; every other ad is ignored.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.threading.uiExecutor

internal class BannerHtmlDisplayCallback(private val owner: OmSessionManager) :
    Function1<RetrievedAd, Unit> {
    override fun invoke(ad: RetrievedAd) {
        if (
            ad.response.adapterManifest() == AdapterManifest.PRIVONOR && ad.response.adTypeOf() == AdType.BANNER
        ) {
            HandleFinishEventTask(
                OmCreativeType.HtmlDisplay,
                owner,
                ad.response.request_id,
            ).uiExecutor()
        }
    }
}
