package io.privonor.wave;

/** The build's constants, as an Android library build generates them. */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.3.2";

    private BuildConfig() {
    }
}
