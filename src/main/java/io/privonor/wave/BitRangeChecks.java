package io.privonor.wave;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounds checks for values written into fixed-width bit fields. A value that
 * does not fit throws {@link ValueOverflowException}.
 */
public abstract class BitRangeChecks {

    /**
     * Checks that the list size fits in the bit width of
     * {@code CORE_NUM_PUB_RESTRICTION}.
     */
    public static List checkListSize(ArrayList values) {
        long size = values.size();
        BinaryNode field = BinaryNode.CORE_NUM_PUB_RESTRICTION;
        // Largest value the field can hold: its 12-bit width gives (1 << 12) - 1 = 4095.
        long max = (1L << field.bitWidth()) - 1L;
        // Compared as unsigned, so a size can never pass the check by reading as negative.
        if (Long.compareUnsigned(size, max) > 0) {
            throw new ValueOverflowException(size, max, field);
        }
        return values;
    }

    /**
     * Compares the value against the largest value the field's bit width
     * can hold.
     */
    public static BitValue checkValueUnmasked(BitValue value, BinaryNode field) {
        long rawValue = value.get();
        long max = (1L << field.bitWidth()) - 1L;
        if (Long.compareUnsigned(rawValue, max) > 0) {
            throw new ValueOverflowException(rawValue, max, field);
        }
        return value;
    }

    /**
     * Checks that the value fits in the field's bit width.
     */
    public static BitValue checkValueFitsBits(BitValue value, BinaryNode field) {
        long rawValue = value.get();
        BinaryNode f = field;
        long max = (1L << f.bitWidth()) - 1L;
        if (Long.compareUnsigned(rawValue, max) > 0) {
            throw new ValueOverflowException(rawValue, max, f);
        }
        return value;
    }

    /**
     * Checks that the int, read as unsigned, fits in the field's bit width;
     * fields wider than 32 bits are rejected. Returns the value unchanged.
     */
    public static int checkIntFitsBits(int value, BinaryNode field) {
        BinaryNode f = field;
        if (f.bitWidth() > 32) {
            f.bitWidth();
            throw new ValueOverflowException(32L);
        }
        // Masking reads the int as unsigned, so -1 becomes 4294967295 and fails any width under
        // 32.
        long raw = (long) value & 0xffffffffL;
        int bits = f.bitWidth();
        if (bits > 64) {
            throw new ValueOverflowException(64L);
        }
        // Skipped at 64 bits because Java masks the shift distance, so 1L << 64 is 1 and max would
        // be 0.
        if (bits != 64) {
            long max = (1L << bits) - 1L;
            if (Long.compareUnsigned(raw, max) > 0) {
                throw new ValueOverflowException(raw, max, f);
            }
        }
        return value;
    }

    /**
     * Checks that the long, read as unsigned, fits in the field's bit width.
     * Fields of up to 64 bits are supported.
     */
    public static void checkLongFitsBits(long value, BinaryNode field) {
        int bits = field.bitWidth();
        if (bits > 64) {
            throw new ValueOverflowException(64L);
        }
        // Every long fits 64 bits, and 1L << 64 would wrap to 1, so the mask step is skipped.
        if (bits == 64) {
            return;
        }
        // A 12-bit field gives max 4095, so 4096 throws.
        long max = (1L << bits) - 1L;
        if (Long.compareUnsigned(value, max) > 0) {
            throw new ValueOverflowException(value, max, field);
        }
    }
}
