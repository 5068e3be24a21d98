package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * A GVL vendor: the ids it declares and the user's consent and legitimate-interest choices.
 */
@GenerateAdapter
class Vendor(
    var id: Int = 0,
    var name: String = "",
    var purposes: List<Int>? = null,
    var legIntPurposes: List<Int>? = null,
    var specialPurposes: List<Int>? = null,
    var features: List<Int>? = null,
    var specialFeatures: List<Int>? = null,
    var dataCategoryIds: List<Int>? = null,
    var urls: List<VendorURL>? = null,
    var dataRetention: DataRetention? = null,
    var consent: Boolean = false,
    var legitimateInterest: Boolean = false,
) {
    /** Retention in days: the standard one and per purpose id. */
    @GenerateAdapter
    class DataRetention(
        var stdRetention: Int? = null,
        var purposeRetention: Map<String, Int>? = null,
        var specialPurposeRetention: Map<String, Int>? = null,
    )
}
