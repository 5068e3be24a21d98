/*
 * Loads the stored TCF model and fills its consent and legitimate-interest flags from the shared
 * preferences. It then publishes the model on the loader and runs the queued ready listeners once.
 * Flags are first derived from the vendor list. When a TC string is stored, the flags decoded from
 * that string overwrite them. Google additional-consent entries are applied last.
 */
package io.privonor.wave

import io.privonor.wave.tcf.TCFModel
import java.util.EnumSet

internal class TcfConsentUpdater(

    val viewModel: TcfViewModel,

    ) : Function0<Unit> {

    override fun invoke() {
        val tcfLoader: TcfConsentUpdater2 = viewModel.tcfLoader
        val readyListener: PrivacyTextLoader = PrivacyTextLoader(viewModel)

        // The listener is queued before the model is read. If readTcfModel returns null, the
        // method returns early and the listener stays pending for a later run.
        tcfLoader.pendingListeners.add(readyListener)

        val tcfModel: TCFModel = tcfLoader.tcfRepository.readTcfModel() ?: return

        // A vendor has legitimate interest when its legIntPurposes list is non-empty.
        tcfModel.config?.gvl?.vendors?.values?.forEach {
            it.legitimateInterest = it.legIntPurposes?.isNotEmpty() ?: false
        }
        // A purpose has legitimate interest if any vendor lists its id in legIntPurposes. With
        // vendors {1: [2], 5: []}, purpose 2 gives true and purpose 3 gives false.
        tcfModel.config?.gvl?.purposes?.values?.forEach { purpose ->
            val purposeId = purpose.id
            val vendorIdsForPurpose =
                tcfModel.config?.gvl?.vendors
                    ?.filter { (_, v) ->
                        // Safely check if 'v.legIntPurposes' exists and contains the purposeId
                        v.legIntPurposes?.contains(purposeId) == true
                    }
                    ?.keys

            purpose.legitimateInterest = !vendorIdsForPurpose.isNullOrEmpty()
        }

        val tcString = tcfLoader.tcfRepository.prefs.getSharedPreferences().getString(TcfConstant.TCString.key, null)

        if (!tcString.isNullOrEmpty()) {
            val encodingType =
                EnumSet.noneOf(LazyMode::class.java)

            // Segments are separated by "."; trailing empty pieces are dropped. The first segment
            // is the core string, and its leading 6 bits hold the version.
            val parts = tcString.split(regex = "\\.".toRegex()).dropLastWhile { it.isEmpty() }
            val reader = BitReader(CodecUtils.decodeBase64(parts[0]))
            val version = reader.readInt6(BinaryNode.CORE_VERSION).toInt()

            val encodingHandle = when (version) {

                1 -> {
                    EncodingV1(reader)
                }

                2 -> {
                    // Any segments after the core are decoded into their own readers and passed
                    // along with the core reader.
                    val segments: Array<BitReader> = if (parts.size > 1) {
                        parts.subList(1, parts.size).map { e -> BitReader(CodecUtils.decodeBase64(e)) }
                            .toTypedArray()
                    } else {
                        emptyArray()
                    }
                    Encoding(reader, segments).apply {
                        // Decode eagerly unless the LAZY option is set
                        if (!encodingType.contains(LazyMode.LAZY)) {
                            this.hashCode()
                        }
                    }
                }

                else -> throw StateException("Version ${version}is unsupported yet")
            }
            val purposesConsentMap = tcfLoader.tcfRepository.prefs.getAdditionalVendors()
            // Each of the following loops sets a flag to true only if the item's id appears in the
            // matching decoded list, and to false otherwise. This loop overwrites the
            // legitimate-interest values derived earlier.
            tcfModel.config?.gvl?.purposes?.values?.forEach { purpose ->
                purpose.consent = encodingHandle.purposesConsent.items.asSequence().any { item ->
                    item == purpose.id
                }
            }
            tcfModel.config?.gvl?.specialFeatures?.values?.forEach { purpose ->
                purpose.consent = encodingHandle.specialFeatureOptIns.items.asSequence().any { item ->
                    item == purpose.id
                }
            }
            tcfModel.config?.gvl?.purposes?.values?.forEach { purpose ->
                purpose.legitimateInterest = encodingHandle.purposesLITransparency.items.asSequence().any { item ->
                    item == purpose.id
                }
            }
            tcfModel.config?.gvl?.vendors?.values?.forEach { vendor ->
                vendor.consent = encodingHandle.vendorConsent.items.asSequence().any { item ->
                    item == vendor.id
                }
            }
            tcfModel.config?.gvl?.vendors?.values?.forEach { vendor ->
                vendor.legitimateInterest = encodingHandle.vendorLegitimateInterest.items.asSequence().any { item ->
                    item == vendor.id
                }
            }
            // Consent for additional vendors comes from the stored map, not from the TC string. A
            // missing id counts as no consent.
            tcfModel.config?.additionalVendors?.values?.forEach { purpose ->
                purpose.consent = purposesConsentMap[purpose.id] == true
            }
        }

        val googleExtraVendorConsent =
            tcfLoader.tcfRepository.prefs.getSharedPreferences()
                .getString(TcfConstant.GoogleAdditionalConsent.key, null)
        if (!googleExtraVendorConsent.isNullOrEmpty()) {
            // The string is split on "~" and then each part on ".". Numeric ids in part 1 get
            // consent; numeric ids in any other part lose it. For "2~1.35~9", vendor 2 is false,
            // vendors 1 and 35 are true, and vendor 9 is false.
            googleExtraVendorConsent.split("~").forEachIndexed { index, s ->
                s.split(".").forEach {
                    val vendorId = it.toIntOrNull()
                    if (vendorId != null) {
                        tcfModel.config?.googleVendors?.get(vendorId.toString())?.consent = index == 1
                    }
                }
            }
        }
        tcfLoader.tcfModel = tcfModel
        // Consent counts as given whenever the TC string key exists, even if its value is empty.
        tcfLoader.consentGiven = tcfLoader.tcfRepository.prefs.getSharedPreferences().contains(TcfConstant.TCString.key)
        // The listeners are copied and the list cleared before they are called. A listener added
        // during a call then waits for the next run instead of being dropped or changing the list
        // mid-loop.
        val listeners = tcfLoader.pendingListeners.toList()
        tcfLoader.pendingListeners.clear()
        listeners.forEach { it.invoke() }
    }
}
