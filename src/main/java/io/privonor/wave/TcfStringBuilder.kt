/*
 * Turns a TCFModel into a TcfConsentModel. It first collects the ids of purposes, special features
 * and vendors that carry consent or legitimate interest in the config's vendor list. From these it
 * fills a TCModel, which is encoded into the TC string. Separately, it builds an
 * additional-consent string from googleVendors, and one 0/1 string per category, each sized by a
 * maximum derived from the vendor list. A language or publisher country code of the wrong length
 * aborts the whole build with IllegalArgumentException.
 */
package io.privonor.wave

import io.privonor.wave.tcf.TCFModel
import java.util.BitSet
import java.util.Date

class TcfStringBuilder(val sentryReport: AdEventListener3) {
    companion object {
        /**
         * Position i of the result is 1 when id i is in consents. For example, consents [1, 3]
         * with maxId 4 give "1010". Ids above maxId or below 1 are left out, and a maxId of 0
         * gives an empty string.
         */
        fun buildBitString(consents: ArrayList<Int>, maxId: Int) =
            (1..maxId).map { if (consents.contains(it)) "1" else "0" }.joinToString("")
        /**
         * The errors argument is stored as the consent screen value of the encoded model.
         */
        fun buildConsentData(model: TCFModel, errors: Int) : TcfConsentModel {
            val enabledPurposes = ArrayList<Int>()
            val enabledLegIntPurposes = ArrayList<Int>()
            val enabledSpecialFeatures = ArrayList<Int>()
            val enabledVendors = ArrayList<Int>()
            val enabledLegIntVendors = ArrayList<Int>()
            // With no config, every list stays empty and every consent field is encoded as all
            // zeros.
            model.config?.apply {
                // One purpose can go into both lists when it has consent and legitimate interest.
                gvl.purposes.values.forEach {
                    if (it.consent) enabledPurposes.add(it.id)
                    if (it.legitimateInterest) enabledLegIntPurposes.add(it.id)
                }
                // Special features may be absent and only have consent, so only one list is filled
                // here.
                gvl.specialFeatures?.values?.forEach {
                    if (it.consent) enabledSpecialFeatures.add(it.id)
                }
                gvl.vendors.values.forEach {
                    if (it.consent) enabledVendors.add(it.id)
                    if (it.legitimateInterest) enabledLegIntVendors.add(it.id)
                }
            }
            Log.d(
                """
            TCFGenerator#prepareTCFModel:
             enabledPurposes: $enabledPurposes
             enabledLegInPurposes: $enabledLegIntPurposes
             enabledSpecialFeatures: $enabledSpecialFeatures
             enabledVendors: $enabledVendors
             enabledLegIntVendors: $enabledLegIntVendors
        """
            )
            val tcModel = TCModel().apply {
                version = 2
                // Created and last-updated both take the current time of this call.
                created = Date()
                lastUpdated = Date()
                cmpId = 409
                // A missing config version is written as 0, as are the vendor list and policy
                // versions below.
                cmpVersion = model.tcf.config_version ?: 0
                consentScreen = errors
                // A null language turns into an empty string and fails the length check. A valid
                // value such as "en" is stored as "EN".
                consentLanguage = model.tcf.config_language.orEmpty().let {
                    if (it.length == BinaryNode.CORE_CONSENT_LANGUAGE.bitWidth() / BinaryNode.CHAR.bitWidth()) {
                        it.uppercase()
                    } else {
                        throw IllegalArgumentException("$it must be length 2 but is ${it.length}")
                    }
                }
                vendorListVersion = model.config?.gvl?.vendorListVersion ?: 0
                tcfPolicyVersion = model.config?.gvl?.tcfPolicyVersion ?: 0
                isServiceSpecific = true
                useNonStandardStacks = false
                specialFeatureOptIns.add(IntBitSet.from(enabledSpecialFeatures))
                purposeConsents.add(IntBitSet.from(enabledPurposes))
                purposeLegitimateInterests.add(IntBitSet.from(enabledLegIntPurposes))
                // An absent purpose_one_treatment counts as true.
                purposeOneTreatment = model.tcf.purpose_one_treatment ?: true
                // The same length rule as for the language applies here, with a null code failing
                // it.
                publisherCC = model.tcf.publisher_country_code.orEmpty().let {
                    if (it.length != BinaryNode.CORE_PUBLISHER_CC.bitWidth() / BinaryNode.CHAR.bitWidth()) {
                        throw IllegalArgumentException("$it must be length 2 but is ${it.length}")
                    }
                    it.uppercase()
                }
                vendorConsents.add(IntBitSet.from(enabledVendors))
                vendorLegitimateInterests.add(IntBitSet.from(enabledLegIntVendors))
            }
            val version = tcModel.version
            // The model's version chooses between the field-by-field layout below and
            // TCModelEncoder.
            val value = if (version == 1) {
                // Legacy TCF v1 layout
                if (version != 1) {
                    throw IllegalArgumentException("version must be 1: ${tcModel.version}")
                }
                val created = tcModel.created
                val lastUpdated = tcModel.lastUpdated
                val cmpId = tcModel.cmpId
                val cmpVersion = tcModel.cmpVersion
                val consentScreen = tcModel.consentScreen
                val consentLanguage = tcModel.consentLanguage
                val vendorListVersion = tcModel.vendorListVersion
                val purposes = tcModel.purposeConsents.build()
                val vendors = tcModel.vendorConsents.build()
                val writer = BitWriter(0)
                writer.writeInt(BinaryNode.V1_VERSION.bitWidth(), version)
                // Date.time is in milliseconds, so dividing by 100 stores the timestamps in tenths
                // of a second.
                writer.writeLong(BinaryNode.V1_CREATED.bitWidth(), created.time / 100L)
                writer.writeLong(BinaryNode.V1_LAST_UPDATED.bitWidth(), lastUpdated.time / 100L)
                writer.writeInt(BinaryNode.V1_CMP_ID.bitWidth(), cmpId)
                writer.writeInt(BinaryNode.V1_CMP_VERSION.bitWidth(), cmpVersion)
                writer.writeInt(BinaryNode.V1_CONSENT_SCREEN.bitWidth(), consentScreen)
                writer.writeString(consentLanguage, BinaryNode.V1_CONSENT_LANGUAGE)
                writer.writeInt(BinaryNode.V1_VENDOR_LIST_VERSION.bitWidth(), vendorListVersion)
                writer.writeBits(purposes, BinaryNode.V1_PURPOSES_ALLOW.bitWidth())
                val vendorEncoder = VendorConsentEncoder(BitSet())
                // The vendor consents are encoded as a section of their own and appended after the
                // fixed-width fields.
                writer.append(vendorEncoder.add(vendors).encode(true))
                writer.encode()
            } else {
                TCModelEncoder(tcModel).encode()
            }
            Log.d("TCFGenerator#prepareTCFModel: value: $value")
            // For example, vendors 2 and 5 with consent and 9 without give "2~2.5~dv.9". An empty
            // map or a missing config gives an empty string.
            val googleVendorsSection = model.config?.googleVendors?.let { vendors ->
                if (vendors.isNotEmpty()) {
                    val enabledVendors = vendors.filter { it.value.consent }.keys.sorted()
                    val disabledVendors = vendors.filter { !it.value.consent }.keys.sorted()
                    "2~${enabledVendors.joinToString(".")}~dv.${disabledVendors.joinToString(".")}"
                } else {
                    ""
                }
            } ?: ""
            Log.d("TCFGenerator#generateTcString: acString: $googleVendorsSection")

            // This is the highest vendor id in the list, or 1 without a config.
            val maxVendorId = model.config?.gvl?.vendors?.values?.maxOf { it.id } ?: 1
            // Only vendors that list at least one legitimate-interest purpose count towards this
            // maximum; with none, the fallback of 1 applies.
            val legIntMaxVendorId = model.config?.gvl?.vendors?.filter {
                it.value.legIntPurposes?.isNotEmpty() == true
            }?.values?.maxOfOrNull { it.id } ?: 1
            // The number of purposes, not their highest id, sets the bit string length. With 10
            // purposes, an enabled id of 11 would not appear.
            val maxPurposeId = model.config?.gvl?.purposes?.size ?: 1
            // This is the largest legitimate-interest purpose id named by any vendor, or 1 when
            // no vendor names one.
            val maxLegIntPurposeId = (model.config?.gvl?.vendors?.flatMap {
                it.value.legIntPurposes ?: emptyList()
            } ?: emptyList()).toSortedSet().lastOrNull() ?: 1
            // The count of special features sets the length here in the same way.
            val maxSpecialFeature = model.config?.gvl?.specialFeatures?.size ?: 1
            // The raw tcf fields are passed on as they are, nulls included, rather than the
            // defaults written into the TCModel.
            return TcfConsentModel(
                tcString = value,
                acString = googleVendorsSection,
                configVersion = model.tcf.config_version,
                tcfPolicyVersion = model.config?.gvl?.tcfPolicyVersion,
                tcfApplies = model.tcf.tcf_applies,
                publisherCountryCode = model.tcf.publisher_country_code,
                purposeOneTreatment = model.tcf.purpose_one_treatment,
                enabledVendorsBit = buildBitString(enabledVendors, maxVendorId),
                enabledLegIntVendorsBit = buildBitString(enabledLegIntVendors, legIntMaxVendorId),
                enabledPurposesBit = buildBitString(enabledPurposes, maxPurposeId),
                enabledLegIntPurposesBit = buildBitString(enabledLegIntPurposes, maxLegIntPurposeId),
                enabledSpecialFeaturesBit = buildBitString(enabledSpecialFeatures, maxSpecialFeature),
                additionalVendors = model.config?.additionalVendors
            )
        }
    }
}
