/*
 * Value reader that finds the field's bit position through the decoder's field cache, reads the
 * value there and casts it to int, which is boxed on return.
 */
package io.privonor.wave;

/**
 * Reads the {@code PPTC_NUM_CUSTOM_PURPOSES} field as an int.
 */
public final class IntFieldCodec implements ValueReader {
    public IntFieldCodec() {
    }

    @Override
    public final Object transform(BitReader dr) {
        BinaryNode field = BinaryNode.PPTC_NUM_CUSTOM_PURPOSES;
        FieldCache f = dr.decoder;
        LevelRule rule = field.rule;
        return (int) dr.readInt6At(f.readField(field, f.bitCache, rule));
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }
}
