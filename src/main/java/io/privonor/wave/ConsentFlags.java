package io.privonor.wave;

/**
 * Holder for three nullable flags.
 */
public final class ConsentFlags {
    /**
     * Boxed so that null, meaning not set, stays distinct from false.
     */
    public Boolean firstFlag;
    public Boolean secondFlag;
    public Boolean thirdFlag;

    public ConsentFlags() {
    }
}
