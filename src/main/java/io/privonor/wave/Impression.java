/*
 * Stateless VastState whose equals accepts any Impression, so instances other than INSTANCE still
 * compare equal. hashCode is fixed.
 */
package io.privonor.wave;

public final class Impression implements VastState {

    public static final Impression INSTANCE = new Impression();

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Impression) && true);
    }

    @Override
    public int hashCode() {
        return 1724398003;
    }

    @Override
    public String toString() {
        return "Impression";
    }
}
