/*
 * ConsentScreen with no state, shared through INSTANCE. equals accepts any PartnersView and
 * hashCode is fixed, so every instance compares equal.
 */
package io.privonor.wave;

public final class PartnersView extends ConsentScreen {

    public static final PartnersView INSTANCE = new PartnersView();

    public PartnersView() {
        super(0);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PartnersView) && true);
    }

    @Override
    public int hashCode() {
        return -1033180304;
    }

    @Override
    public String toString() {
        return "PartnersView";
    }
}
