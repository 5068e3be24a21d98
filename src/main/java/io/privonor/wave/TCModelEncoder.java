/*
 * Turns a filled TCModel into a TC string by writing each core field in the fixed TCF order
 * through a BitWriter, taking widths from BinaryNode. The order of the calls is the format, so
 * reordering them breaks decoding. The two vendor sections are encoded separately and appended,
 * and the restriction count is written as zero.
 */
package io.privonor.wave;

import java.util.BitSet;

/**
 * Encodes a TCModel as a TCF v2 core segment with no publisher restrictions.
 */
public final class TCModelEncoder {
    public final TCModel model;

    public TCModelEncoder(TCModel model) {
        this.model = model;
    }

    public String encode() {
        // Only the version 2 layout is written, and any other version throws before anything is
        // written.
        if (model.version != 2) {
            throw new IllegalArgumentException("version must be 2: " + model.version);
        }
        BitWriter writer = new BitWriter(0);
        writer.writeField(model.version, BinaryNode.CORE_VERSION);
        // Dates are written in deciseconds.
        writer.writeField(model.created.getTime() / 100L, BinaryNode.CORE_CREATED);
        // Same conversion as created: integer division drops the remainder, e.g. 1,600,000,000,123
        // ms becomes 16,000,000,001.
        writer.writeField(model.lastUpdated.getTime() / 100L, BinaryNode.CORE_LAST_UPDATED);
        writer.writeField(model.cmpId, BinaryNode.CORE_CMP_ID);
        writer.writeField(model.cmpVersion, BinaryNode.CORE_CMP_VERSION);
        writer.writeField(model.consentScreen, BinaryNode.CORE_CONSENT_SCREEN);
        writer.writeString(model.consentLanguage, BinaryNode.CORE_CONSENT_LANGUAGE);
        writer.writeField(model.vendorListVersion, BinaryNode.CORE_VENDOR_LIST_VERSION);
        writer.writeField(model.tcfPolicyVersion, BinaryNode.CORE_TCF_POLICY_VERSION);
        writer.writeField(model.isServiceSpecific, BinaryNode.CORE_IS_SERVICE_SPECIFIC);
        writer.writeField(model.useNonStandardStacks, BinaryNode.CORE_USE_NON_STANDARD_STACKS);
        // Each bit set is given the fixed width of its BinaryNode field rather than a length of
        // its own.
        writer.writeBits(model.specialFeatureOptIns, BinaryNode.CORE_SPECIAL_FEATURE_OPT_INS.bitWidth());
        writer.writeBits(model.purposeConsents, BinaryNode.CORE_PURPOSES_CONSENT.bitWidth());
        writer.writeBits(model.purposeLegitimateInterests, BinaryNode.CORE_PURPOSES_LI_TRANSPARENCY.bitWidth());
        writer.writeField(model.purposeOneTreatment, BinaryNode.CORE_PURPOSE_ONE_TREATMENT);
        writer.writeString(model.publisherCC, BinaryNode.CORE_PUBLISHER_CC);
        // A fresh encoder for each section keeps consent vendors and legitimate-interest vendors
        // from mixing.
        writer.append(new VendorConsentEncoder(new BitSet()).add(model.vendorConsents).encode(false));
        writer.append(new VendorConsentEncoder(new BitSet()).add(model.vendorLegitimateInterests).encode(false));
        // Zero publisher restrictions, so no restriction entries follow.
        writer.writeField(0L, BinaryNode.CORE_NUM_PUB_RESTRICTION);
        return writer.encode();
    }
}
