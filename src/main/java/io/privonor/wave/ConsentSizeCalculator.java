/*
 * Computes the bit length of a variable-length section by summing field widths read through the
 * BitReader. An entry count sits at the section's start, and each entry has a purpose id, a
 * restriction type and a range section. Only the summed width is returned; no decoded values are
 * built.
 */
package io.privonor.wave;

public final class ConsentSizeCalculator implements ValueReader {
    public final BinaryNode key;

    @Override
    public final boolean isVariableLength() {
        return true;
    }

    public ConsentSizeCalculator(BinaryNode binaryNode) {
        this.key = binaryNode;
    }

    @Override
    public final Object transform(BitReader bitReader) {
        this.key.getClass();
        FieldCache fieldCache = bitReader.decoder;
        LevelRule levelRule = this.key.rule;
        // Bit offset where the section begins; the count is read here and the result is measured
        // from it.
        int start = fieldCache.readField(this.key, fieldCache.bitCache, levelRule);
        int readInt12At = bitReader.readInt12At(start);
        BinaryNode binaryNode = BinaryNode.CORE_NUM_PUB_RESTRICTION;
        binaryNode.getClass();
        int offset = start + bitReader.decoder.readField(binaryNode, bitReader.decoder.cache, binaryNode.reader).intValue();
        // Each restriction entry: purpose id, restriction type, then a range section
        for (int i = 0; i < readInt12At; i++) {
            BinaryNode binaryNode2 = BinaryNode.PURPOSE_ID;
            binaryNode2.getClass();
            int purposeEnd = offset + bitReader.decoder.readField(binaryNode2, bitReader.decoder.cache, binaryNode2.reader).intValue();
            BinaryNode binaryNode3 = BinaryNode.RESTRICTION_TYPE;
            binaryNode3.getClass();
            int restrictionEnd = purposeEnd + bitReader.decoder.readField(binaryNode3, bitReader.decoder.cache, binaryNode3.reader).intValue();
            offset = restrictionEnd + RangeSectionReader.readRanges(bitReader, restrictionEnd);
        }
        // With a count of 0, the result is just the width of the count field.
        return Integer.valueOf(offset - start);
    }
}
