/*
 * Holds the global vendor list as maps keyed by id text. getDetails picks one of the four purpose
 * and feature maps by consent section. It returns null when the optional map for that section was
 * not supplied, while purposes defaults to an empty map and is never null.
 */
package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

import io.privonor.wave.ConsentSection

/**
 * The global vendor list: purposes, features and vendors keyed by their id as text.
 */
@GenerateAdapter
class GVL(
    var vendorListVersion: Int = 0,
    var tcfPolicyVersion: Int = 0,
    var purposes: Map<String, GVLDetailModel> = emptyMap(),
    var specialPurposes: Map<String, GVLDetailModel>? = null,
    var features: Map<String, GVLDetailModel>? = null,
    var specialFeatures: Map<String, GVLDetailModel>? = null,
    var dataCategories: Map<String, GVLDetailModel>? = null,
    var vendors: Map<String, Vendor> = emptyMap(),
    var extraVendors: Map<String, Vendor>? = null,
) {
    fun getDetails(section: ConsentSection): Map<String, GVLDetailModel>? = when (section) {
        ConsentSection.PURPOSES -> purposes
        ConsentSection.SPECIAL_PURPOSES -> specialPurposes
        ConsentSection.FEATURES -> features
        ConsentSection.SPECIAL_FEATURES -> specialFeatures
    }
}
