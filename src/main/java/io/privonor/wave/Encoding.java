/*
 * Reads consent id sets out of a decoded TCF v2 core segment. Each getter builds its set once
 * through the static readers and keeps it, so later calls return the same IntBitSet. Field
 * positions come from offset, which asks the reader's decoder to apply the field's offset rule.
 * Purpose and feature fields map their bits to ids from 1. Vendor sections are either a bitfield
 * sized by the max vendor id or a list of ranges.
 */
package io.privonor.wave;

import java.util.Objects;

/**
 * A decoded TCF v2 string: the core segment and the optional segments after it. Each field is
 * read on first use; hashCode reads them all.
 */
public class Encoding {
    public final BitReader core;
    public final BitReader[] segments;
    private IntBitSet purposesConsent;
    private IntBitSet purposesLITransparency;
    private IntBitSet specialFeatureOptIns;
    private IntBitSet vendorConsent;
    private IntBitSet vendorLegitimateInterest;

    public Encoding(BitReader core, BitReader[] segments) {
        this.core = core;
        this.segments = segments;
    }

    public IntBitSet getPurposesConsent() {
        // A null field means the set has not been read yet.
        if (purposesConsent == null) {
            purposesConsent = readBitField(core, BinaryNode.CORE_PURPOSES_CONSENT);
        }
        return purposesConsent;
    }

    public IntBitSet getPurposesLITransparency() {
        if (purposesLITransparency == null) {
            purposesLITransparency = readBitField(core, BinaryNode.CORE_PURPOSES_LI_TRANSPARENCY);
        }
        return purposesLITransparency;
    }

    public IntBitSet getSpecialFeatureOptIns() {
        if (specialFeatureOptIns == null) {
            specialFeatureOptIns = readBitField(core, BinaryNode.CORE_SPECIAL_FEATURE_OPT_INS);
        }
        return specialFeatureOptIns;
    }

    public IntBitSet getVendorConsent() {
        if (vendorConsent == null) {
            vendorConsent = readVendors(core, BinaryNode.CORE_VENDOR_MAX_VENDOR_ID, BinaryNode.CORE_VENDOR_IS_RANGE_ENCODING,
                    BinaryNode.CORE_VENDOR_BITRANGE_FIELD);
        }
        return vendorConsent;
    }

    public IntBitSet getVendorLegitimateInterest() {
        if (vendorLegitimateInterest == null) {
            vendorLegitimateInterest = readVendors(core, BinaryNode.CORE_VENDOR_LI_MAX_VENDOR_ID,
                    BinaryNode.CORE_VENDOR_LI_IS_RANGE_ENCODING, BinaryNode.CORE_VENDOR_LI_BITRANGE_FIELD);
        }
        return vendorLegitimateInterest;
    }

    @Override
    public int hashCode() {
        // Hashing forces all five sets to be read, including both vendor sections.
        return Objects.hash(getPurposesConsent(), getPurposesLITransparency(), getSpecialFeatureOptIns(),
                getVendorConsent(), getVendorLegitimateInterest());
    }

    /**
     * The offset goes through bitCache, separate from the cache BinaryNode.decode uses for
     * lengths.
     */
    static int offset(BitReader reader, BinaryNode field) {
        return reader.decoder.readField(field, reader.decoder.bitCache, field.rule);
    }

    /** Ids 1 to the field's width, one bit each. */
    static IntBitSet readBitField(BitReader reader, BinaryNode field) {
        return readBits(reader, offset(reader, field), field.bitWidth());
    }

    /**
     * Bit start+id-1 sets id, so id 0 is never set. For example, with start 100 and count 24, bit
     * 100 gives id 1 and bit 123 gives id 24.
     */
    static IntBitSet readBits(BitReader reader, int start, int count) {
        IntBitSet ids = new IntBitSet();
        for (int id = 1; id <= count; id++) {
            if (reader.readBoolAt(start + id - 1)) {
                ids.bits.set(id);
            }
        }
        return ids;
    }

    /** A vendor section: a bitfield up to the max vendor id, or range entries. */
    static IntBitSet readVendors(BitReader reader, BinaryNode maxVendorId, BinaryNode isRange, BinaryNode field) {
        int start = offset(reader, field);
        // A clear range flag means a plain bitfield whose length is the 16-bit max vendor id; for
        // example, max 5 with bits 10110 gives ids 1, 3 and 4. A set flag means range entries.
        // Both forms start at the bitrange field's offset.
        if (!reader.readBoolAt(offset(reader, isRange))) {
            return readBits(reader, start, reader.readInt16At(offset(reader, maxVendorId)));
        }
        return readRanges(reader, start);
    }

    /** Range entries at start: a NUM_ENTRIES count, then single ids or start-end ranges. */
    static IntBitSet readRanges(BitReader reader, int start) {
        IntBitSet ids = new IntBitSet();
        // A 12-bit entry count; a count of 0 yields an empty set.
        int count = reader.readInt12At(start);
        int position = start + BinaryNode.NUM_ENTRIES.bitWidth();
        for (int i = 0; i < count; i++) {
            boolean range = reader.readBoolAt(position);
            position += BinaryNode.IS_A_RANGE.bitWidth();
            int first = reader.readInt16At(position);
            position += BinaryNode.START_OR_ONLY_VENDOR_ID.bitWidth();
            int last = first;
            if (range) {
                last = reader.readInt16At(position);
                position += BinaryNode.END_VENDOR_ID.bitWidth();
            }
            // The end bound is exclusive, hence last+1. A single id 7 sets only 7, and a range
            // from 3 to 5 sets 3, 4 and 5.
            ids.bits.set(first, last + 1);
        }
        return ids;
    }
}
