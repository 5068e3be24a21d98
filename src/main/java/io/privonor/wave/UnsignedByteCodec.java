/*
 * Value reader that finds the field's bit position through the decoder's field cache, reads a byte
 * there and widens it without sign, so a byte of -1 becomes 255.
 */
package io.privonor.wave;

/**
 * Reads {@link BinaryNode#V1_PPC_NUMBER_CUSTOM_PURPOSES} as an unsigned byte.
 */
public final class UnsignedByteCodec implements ValueReader {
    public UnsignedByteCodec() {
    }

    @Override
    public final Object transform(BitReader dr) {
        BinaryNode field = BinaryNode.V1_PPC_NUMBER_CUSTOM_PURPOSES;
        FieldCache f = dr.decoder;
        LevelRule rule = field.rule;
        return Byte.toUnsignedInt(dr.readInt6At(f.readField(field, f.bitCache, rule)));
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }
}
