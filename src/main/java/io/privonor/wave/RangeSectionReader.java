/*
 * Measures a range section of a bit-packed vendor encoding. It walks the entries and sums the bit
 * widths each one takes, without decoding the ids themselves.
 */
package io.privonor.wave;

public abstract class RangeSectionReader {
    // Returns the number of bits taken by the range entries that begin at start.
    public static int readRanges(BitReader bitDecoder, int start) {
        BinaryNode binaryNode = BinaryNode.NUM_ENTRIES;
        binaryNode.getClass();
        int entryCount = bitDecoder.readInt12At(start);
        // The position starts just past the entry-count field, whose width comes from the cached
        // NUM_ENTRIES reader.
        int position = bitDecoder.decoder.readField(binaryNode, bitDecoder.decoder.cache, binaryNode.reader).intValue() + start;
        int entry = 0;
        while (entry < entryCount) {
            BinaryNode binaryNode2 = BinaryNode.IS_A_RANGE;
            binaryNode2.getClass();
            int rangeFlagLength = bitDecoder.decoder.readField(binaryNode2, bitDecoder.decoder.cache, binaryNode2.reader).intValue();
            BinaryNode binaryNode3 = BinaryNode.START_OR_ONLY_VENDOR_ID;
            binaryNode3.getClass();
            // Every entry has a range flag and a start id. When the flag bit at the entry's first
            // position is set, an end id follows and its width is added.
            int entryLength = rangeFlagLength + bitDecoder.decoder.readField(binaryNode3, bitDecoder.decoder.cache, binaryNode3.reader).intValue();
            if (bitDecoder.readBoolAt(position)) {
                BinaryNode binaryNode4 = BinaryNode.END_VENDOR_ID;
                binaryNode4.getClass();
                entryLength += bitDecoder.decoder.readField(binaryNode4, bitDecoder.decoder.cache, binaryNode4.reader).intValue();
            }
            position += entryLength;
            entry++;
        }
        // The result is a length, not an end offset. If the count field takes 12 bits and one
        // single-id entry takes 1 plus 16, a start of 100 ends at 129 and returns 29.
        return position - start;
    }
}
