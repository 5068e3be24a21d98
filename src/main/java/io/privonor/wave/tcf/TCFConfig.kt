package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * The TCF config: the layer-1 text template, the vendor list and the non-IAB vendors.
 */
@GenerateAdapter
class TCFConfig(
    var template: String? = null,
    var vendors: List<Int>? = null,
    var gvl: GVL = GVL(),
    var additionalVendors: Map<String, AdditionalVendor> = emptyMap(),
    var googleVendors: Map<String, GoogleVendor> = emptyMap(),
)
