/*
 * Collects vendor ids in a BitSet, with vendor n stored at bit n-1, and writes them out as a
 * vendor section. The section is a maximum vendor id followed by either a list of single ids and
 * id ranges or a plain bitfield, whichever the size comparison favours. The add method fills the
 * set; encode reads it and raises maxVendorId, so a later encode keeps the larger maximum.
 */
package io.privonor.wave;

import java.util.BitSet;

public final class VendorConsentEncoder {
    public final boolean allowRangeEncoding = false;
    public boolean defaultConsent = false;
    /**
     * Can be set beforehand to pad the bitfield past the highest id; encode raises it to at least
     * the highest id present.
     */
    public int maxVendorId = 0;
    public final boolean writeMaxVendorId = true;
    public final boolean writeRangeFlag = true;
    public final BitSet vendorBits;

    public VendorConsentEncoder(BitSet bitSet) {
        this.vendorBits = bitSet;
    }

    /**
     * Marks every id in the given set. An id of 0 or less throws, but ids visited before it stay
     * set. Returns this so calls can be chained.
     */
    public final VendorConsentEncoder add(IntBitSet vendorIds) {
        BitSetIterator iterator = new BitSetIterator(vendorIds);
        while (iterator.hasNext()) {
            int vendorId = iterator.next();
            if (vendorId <= 0) {
                throw new IndexOutOfBoundsException("vendorId < 1: " + vendorId);
            }
            // Vendor ids start at 1, bits at 0
            this.vendorBits.set(vendorId - 1);
        }
        return this;
    }

    public final BitWriter encode(boolean z) {
        int lastBits;
        BitWriter tcfWriter = new BitWriter(0);
        if (this.vendorBits.length() == 0) {
            tcfWriter.writeField(0L, BinaryNode.CORE_VENDOR_MAX_VENDOR_ID);
            tcfWriter.writeField(false, BinaryNode.CORE_VENDOR_IS_RANGE_ENCODING);
            return tcfWriter;
        }
        // length() is the highest set bit plus one, which is the highest vendor id; for example,
        // vendors 3 and 70 give 70.
        int max = Math.max(this.vendorBits.length(), this.maxVendorId);
        this.maxVendorId = max;
        BitWriter tcfWriter2 = new BitWriter(0);
        int entries = 0;
        int bit;
        if (this.vendorBits.get(0)) {
            bit = 0;
        } else {
            bit = this.vendorBits.nextSetBit(0);
        }
        int rangeBits;
        do {
            // The run covers bits from bit to nextClearBit-1, so nextClearBit equals the run's
            // last vendor id; for example, bits 2 to 4 (vendors 3 to 5) end at 5.
            int nextClearBit = this.vendorBits.nextClearBit(bit);
            if (nextClearBit - bit == 1) {
                tcfWriter2.writeField(false, BinaryNode.CORE_VENDOR_IS_RANGE_ENCODING);
                int vendorId = bit + 1;
                tcfWriter2.writeField(vendorId, BinaryNode.START_OR_ONLY_VENDOR_ID);
            } else {
                tcfWriter2.writeField(true, BinaryNode.CORE_VENDOR_IS_RANGE_ENCODING);
                int startId = bit + 1;
                tcfWriter2.writeField(startId, BinaryNode.START_OR_ONLY_VENDOR_ID);
                tcfWriter2.writeField(nextClearBit, BinaryNode.END_VENDOR_ID);
            }
            entries++;
            bit = this.vendorBits.nextSetBit(nextClearBit);
            // nextSetBit returns -1 once no ids remain, and 0 cannot come back because the search
            // starts at an index of at least 1.
            if (bit <= 0) {
                break;
            }
            // The range writer's size in bits, computed from its word count, free bits and pending
            // bits. Once it reaches the bitfield length, the loop stops, because the ranges can no
            // longer win.
            rangeBits = ((tcfWriter2.words.size * 64) + (64 - tcfWriter2.freeBits)) + Math.max(tcfWriter2.pendingBits, 0);
        } while (rangeBits < this.vendorBits.length() || this.allowRangeEncoding);
        if (this.writeMaxVendorId) {
            tcfWriter.writeField(max, BinaryNode.CORE_VENDOR_MAX_VENDOR_ID);
        }
        // Range entries are used unless the plain bitfield is no longer than them
        if (((tcfWriter2.words.size * 64) + (64 - tcfWriter2.freeBits)) + Math.max(tcfWriter2.pendingBits, 0) < this.vendorBits.length() || this.allowRangeEncoding) {
            if (this.writeRangeFlag) {
                tcfWriter.writeField(true, BinaryNode.IS_A_RANGE);
            }
            boolean consent = z;
            if (consent) {
                tcfWriter.writeField(this.defaultConsent, BinaryNode.V1_VENDOR_DEFAULT_CONSENT);
            }
            tcfWriter.writeField(entries, BinaryNode.NUM_ENTRIES);
            tcfWriter.append(tcfWriter2);
        } else {
            tcfWriter.writeField(false, BinaryNode.IS_A_RANGE);
            // Bits used in the last long; for example, length 70 leaves 6, and an exact multiple
            // of 64 uses the whole word.
            int length = this.vendorBits.length() % 64;
            if (length != 0) {
                lastBits = length;
            } else {
                lastBits = 64;
            }
            long[] longs = this.vendorBits.toLongArray();
            for (int i = 0; i < longs.length - 1; i++) {
                // Long.reverse moves bit 0, vendor 1, into the most significant position of each
                // word.
                tcfWriter.writeBits(64, Long.reverse(longs[i]));
            }
            // After reversal, the last word's used bits fill its top lastBits positions; the
            // unsigned shift moves them to the bottom, for example by 58 when 6 remain.
            tcfWriter.writeBits(lastBits, Long.reverse(longs[longs.length - 1]) >>> (64 - lastBits));
            // Pads with zeros up to maxVendorId; the count is never negative because maxVendorId
            // is at least length(). For example, length 70 and maxVendorId 80 give ten zeros.
            tcfWriter.writeZeros(this.maxVendorId - this.vendorBits.length());
        }
        return tcfWriter;
    }
}
