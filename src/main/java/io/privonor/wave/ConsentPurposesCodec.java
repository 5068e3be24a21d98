/*
 * Value reader whose transform leaves all decoding to the field's own decode on the given bit
 * reader, and which always reports variable length.
 */
package io.privonor.wave;

/**
 * Reads {@link BinaryNode#PPTC_CUSTOM_PURPOSES_CONSENT}.
 */
public final class ConsentPurposesCodec implements ValueReader {
    public ConsentPurposesCodec() {
    }

    @Override
    public final Object transform(BitReader dr) {
        BinaryNode field = BinaryNode.PPTC_CUSTOM_PURPOSES_CONSENT;
        return field.decode(dr);
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }
}
