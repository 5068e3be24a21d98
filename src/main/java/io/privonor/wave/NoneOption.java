package io.privonor.wave;

/**
 * Data-free BaseRecord with a shared INSTANCE built when the class loads.
 */
public final class NoneOption extends BaseRecord {

    public static final NoneOption INSTANCE = new NoneOption();

    public NoneOption() {
        super(0);
    }
}
