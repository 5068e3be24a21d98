package io.privonor.wave;

/**
 * Carries the offending value and, when known, the limit and field it broke. All three are boxed
 * so the one-argument form can leave max and field null.
 */
public final class ValueOverflowException extends RuntimeException {
    public final Long max;
    public final Long value;
    public final BinaryNode field;

    public ValueOverflowException(long value, long max, BinaryNode field) {
        this.max = Long.valueOf(max);
        this.value = Long.valueOf(value);
        this.field = field;
    }

    @Override
    public final String toString() {
        return "ValueOverflowException [field=" + this.field + ", max=" + this.max + ", value=" + this.value + "]";
    }

    /**
     * Leaves max and field null, so toString prints "null" for both.
     */
    public ValueOverflowException(long value) {
        this.max = null;
        this.value = Long.valueOf(value);
        this.field = null;
    }
}
