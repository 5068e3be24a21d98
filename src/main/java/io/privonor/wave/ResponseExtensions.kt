/*
 * Maps the generated SSP response types into the SDK's domain models. The serialized
 * RequestAdResponse is pulled out of the mediation extras, and experiments, extras, auction data
 * and skip-button options are copied into their domain counterparts. The list and map mappers
 * return null when the source section is absent.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.ssp.service.v1.UiOptions
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.mediation.MediationAdLoadConfiguration

// The serialized response travels in the extras as ISO-8859-1 text.
internal fun MediationAdLoadConfiguration.toRequestAdResponse() = try {
  (extras["extra-ad-response"] as String?)?.toByteArray(Charsets.ISO_8859_1)?.let { RequestAdResponse.ADAPTER.decode(it) }
} catch (t: Exception) {
  // This branch runs only when decoding throws; a missing extra already yields null through the
  // safe calls.
  SdkLogger.log("tryOptional WARNING", android.util.Log.INFO)
  // The error reporter is used only after SDK setup; before that, a hint to initialize is logged.
  // Null is returned in both cases.
  if (SdkComponents.isInitialized()) {
    SdkComponents.errorReporterLazy.report("TRY_OPTIONAL", t, Severity.WARNING, emptyMap())
  } else {
    SdkLogger.logError("Please make sure you call PrivonorWave.initialize(applicationContext);")
  }
  null
}
internal fun RequestAdResponse.toExperiment(): io.privonor.wave.dsp.domain.Experiment =
  io.privonor.wave.dsp.domain.Experiment(
    group = this.experiment?.group?.name,
    name = this.experiment?.name
  )

internal fun RequestAdResponse.toExperimentList(): ArrayList<io.privonor.wave.dsp.domain.Experiment>? =
  this.experiments?.list?.map {
    io.privonor.wave.dsp.domain.Experiment(
      group = it.group,
      name = it.name,
      type = it.type
    )
  }?.let { ArrayList(it) }
internal fun RequestAdResponse.toExtraMap(): MutableMap<String, AdResponseExtraValue>? =
  this.extra?.extra?.mapValues {
    AdResponseExtraValue(
      any = it.value.any?.let { any -> io.privonor.wave.dsp.domain.AdResponseExtraValue.AnyExtra(any.typeUrl, any.value) },
      string = it.value.shared_extra_v1_string,
      int32 = it.value.shared_extra_v1_int32,
      int64 = it.value.shared_extra_v1_int64,
      float = it.value.shared_extra_v1_float
    )
  }?.toMutableMap()
/**
 * Falls back from crid to cid to the bid response id; for example, a null crid and a cid of "c7"
 * give "c7".
 */
internal fun RequestAdResponse.getCreativeId() = bid_response.crid ?: bid_response.cid ?: bid_response.id
internal fun RequestAdResponse.toAuction() = io.privonor.wave.dsp.domain.Auction(
  id = this.bid_response.id,
  bidId = this.bid_response.bid_id,
  impId = this.bid_response.imp_id,
  exchangeName = this.exchange_name?.name
)
/**
 * Each skip type maps to the ButtonAction of the same name. A timeout of 5 gives a delay of 5000,
 * and a null timeout leaves the delay null.
 */
internal fun UiOptions.SkipButton.toUiSkipButton() = io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions.SkipButton(
  action = when (this.type) {
    UiOptions.SkipButton.Type.SKIP -> io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.SKIP
    UiOptions.SkipButton.Type.FAST_FORWARD -> io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.FAST_FORWARD
    UiOptions.SkipButton.Type.CLOSE -> io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.CLOSE
  },
  // Seconds to milliseconds.
  delay = this.timeout?.times(1000L)
)
