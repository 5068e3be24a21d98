package io.privonor.wave;

import com.squareup.moshi.JsonReader;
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

    private JsonReader.Options readerOptions;

    /** The same names as the reader's options, built on first use. */
    public JsonReader.Options readerOptions() {
        if (readerOptions == null) readerOptions = JsonReader.Options.of(paths);
        return readerOptions;
    }
}
