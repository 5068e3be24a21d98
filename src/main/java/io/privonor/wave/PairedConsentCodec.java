package io.privonor.wave;

/**
 * Reads two field positions. If the bit at the first position is set, ranges
 * are read right after it; otherwise a value is read at the second position.
 */
public final class PairedConsentCodec implements ValueReader {
    public final BinaryNode first;
    public final BinaryNode second;

    public PairedConsentCodec(BinaryNode first, BinaryNode second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object transform(BitReader dr) {
        BinaryNode firstField = this.first;
        FieldCache f = dr.decoder;
        LevelRule rule = firstField.rule;
        // Both positions are resolved before the flag bit is read, so the second is looked up even
        // when it goes unused.
        int scannerPos = f.readField(firstField, f.bitCache, rule);
        BinaryNode secondField = this.second;
        f = dr.decoder;
        LevelRule secondRule = secondField.rule;
        int secondScannerPos = f.readField(secondField, f.bitCache, secondRule);
        // If the flag bit is clear, a 16-bit unsigned value is read at the second position.
        if (!dr.readBoolAt(scannerPos)) {
            return java.lang.Integer.valueOf(dr.readInt16At(secondScannerPos));
        }
        // Ranges start one bit after the flag: a flag at bit 20 means ranges from bit 21.
        return RangeSectionReader.readRanges(dr, scannerPos + 1);
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }
}
