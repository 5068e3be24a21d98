/*
 * Data class holding an ad context, a label, tracking URLs and string extras, with its own
 * hashCode and a toString that prints the name as DSPCustomEventData.
 */
package io.privonor.wave

data class DspCustomEventData(
  val ad: BidContext,
  val label: String,
  val trackingUrls: List<String>,
  val extras: Map<String, String>,
) {
  // Hashes trackingUrls before label, unlike the constructor order.
  override fun hashCode(): Int {
    // equals is still the data-class one over the same four fields, so this field order keeps the
    // equals and hashCode contract.
    var result = ad.hashCode()
    result = result * 31 + trackingUrls.hashCode()
    result = result * 31 + label.hashCode()
    return result * 31 + extras.hashCode()
  }

  override fun toString() = "DSPCustomEventData(ad=$ad, trackingUrls=$trackingUrls, label=$label, extras=$extras)"
}
