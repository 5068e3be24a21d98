/*
 * Stateless VastState whose equals accepts any Finish, so instances other than INSTANCE still
 * compare equal. hashCode is fixed.
 */
package io.privonor.wave;

public final class Finish implements VastState {

    public static final Finish INSTANCE = new Finish();

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Finish) && true);
    }

    @Override
    public int hashCode() {
        return 1110153533;
    }

    @Override
    public String toString() {
        return "Finish";
    }
}
