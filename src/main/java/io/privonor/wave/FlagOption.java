/*
 * Immutable record holding one boolean flag, built on BaseRecord with 0.
 */
package io.privonor.wave;

public final class FlagOption extends BaseRecord {
    public final boolean enabled;

    public FlagOption(boolean z) {
        super(0);
        this.enabled = z;
    }
}
