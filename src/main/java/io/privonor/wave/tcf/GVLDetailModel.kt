package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * A purpose, feature or data category of the GVL, with the user's consent and legitimate-interest
 * choices.
 */
@GenerateAdapter
class GVLDetailModel(
    @JvmField var id: Int = 0,
    var name: String = "",
    var description: String? = null,
    @JvmField var sortKey: Int? = null,
    var policyUrl: String? = null,
    var isNonIab: Boolean = false,
    var isSpecial: Boolean = false,
    var dataCategories: List<Int> = emptyList(),
    var consent: Boolean = false,
    var legitimateInterest: Boolean = false,
    var illustrations: List<String> = emptyList(),
)
