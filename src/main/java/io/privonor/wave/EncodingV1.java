/*
 * Reads a TCF v1 string from its core segment alone. Purpose and vendor consents are decoded on
 * first request and cached in fields, so later calls return the same object. Legitimate interests
 * and special feature opt-ins return a new empty set on each call. Vendor consent comes either
 * from a bit field of maxVendorId bits or from a range list.
 */
package io.privonor.wave;

import java.util.BitSet;

/**
 * A decoded TCF v1 string: purposes and vendor consents; v1 has no legitimate interests or
 * special features, so those are empty.
 */
public final class EncodingV1 extends Encoding {
    private IntBitSet purposesConsent;
    private IntBitSet vendorConsent;

    public EncodingV1(BitReader reader) {
        // Passes no extra segment readers, so every field here comes from the core segment.
        super(reader, new BitReader[0]);
    }

    @Override
    public IntBitSet getPurposesConsent() {
        if (purposesConsent == null) {
            purposesConsent = readBitField(core, BinaryNode.V1_PURPOSES_ALLOW);
        }
        return purposesConsent;
    }

    @Override
    public IntBitSet getPurposesLITransparency() {
        return new IntBitSet();
    }

    @Override
    public IntBitSet getSpecialFeatureOptIns() {
        return new IntBitSet();
    }

    @Override
    public IntBitSet getVendorConsent() {
        if (vendorConsent == null) {
            int max = core.readInt16At(offset(core, BinaryNode.V1_VENDOR_MAX_VENDOR_ID));
            if (!core.readBoolAt(offset(core, BinaryNode.V1_VENDOR_IS_RANGE_ENCODING))) {
                vendorConsent = readBits(core, offset(core, BinaryNode.V1_VENDOR_BITRANGE_FIELD), max);
            } else {
                IntBitSet listed = readRanges(core, offset(core, BinaryNode.V1_VENDOR_NUM_ENTRIES));
                // With default consent set, the ranges list the vendors without consent.
                if (core.readBoolAt(offset(core, BinaryNode.V1_VENDOR_DEFAULT_CONSENT))) {
                    BitSet all = new BitSet();
                    // Sets bits 1 to max inclusive and then clears the listed ids. With max 5 and
                    // listed {2, 4}, the result is {1, 3, 5}, and bit 0 stays clear.
                    all.set(1, max + 1);
                    all.andNot(listed.bits);
                    listed = new IntBitSet(all);
                }
                vendorConsent = listed;
            }
        }
        return vendorConsent;
    }

    @Override
    public IntBitSet getVendorLegitimateInterest() {
        return new IntBitSet();
    }
}
