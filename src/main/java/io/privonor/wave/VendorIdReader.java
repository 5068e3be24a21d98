/*
 * Reads the vendor section's variable-length value. When the range-encoding bit is clear, it
 * returns a 16-bit max vendor id; otherwise it returns the bit length of the range entries.
 */
package io.privonor.wave;

public final class VendorIdReader implements ValueReader {
    @Override
    public final Object transform(BitReader decoder) {
        BinaryNode node = BinaryNode.V1_VENDOR_IS_RANGE_ENCODING;
        node.getClass();
        // Field positions come from the bitCache map through each node's rule, unlike
        // RangeSectionReader, which uses the cache map through each node's reader.
        int position = decoder.decoder.readField(node, decoder.decoder.bitCache, node.rule).intValue();
        if (!decoder.readBoolAt(position)) {
            BinaryNode node2 = BinaryNode.V1_VENDOR_MAX_VENDOR_ID;
            node2.getClass();
            return decoder.readInt16At(decoder.decoder.readField(node2, decoder.decoder.bitCache, node2.rule).intValue());
        }
        BinaryNode node3 = BinaryNode.V1_VENDOR_NUM_ENTRIES;
        node3.getClass();
        return RangeSectionReader.readRanges(decoder, decoder.decoder.readField(node3, decoder.decoder.bitCache, node3.rule).intValue());
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }
}
