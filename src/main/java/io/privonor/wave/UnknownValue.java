/*
 * Represents a value whose instances all compare equal, with a fixed hash code to match and the
 * text "Unknown"; INSTANCE is a shared instance.
 */
package io.privonor.wave;

public final class UnknownValue extends BaseHolder {
    public static final UnknownValue INSTANCE = new UnknownValue();

    public UnknownValue() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the type, so a separately constructed instance still equals
        // INSTANCE.
        return this == obj || (obj instanceof UnknownValue);
    }

    @Override
    public final int hashCode() {
        return 311501268;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
