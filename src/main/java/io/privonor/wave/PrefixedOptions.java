package io.privonor.wave;

import okio.Options;

/**
 * Keeps both arrays exactly as passed; nothing is copied.
 */
public final class PrefixedOptions {
    public final Options options;
    public final String[] paths;

    public PrefixedOptions(String[] paths, Options options) {
        this.paths = paths;
        this.options = options;
    }
}
