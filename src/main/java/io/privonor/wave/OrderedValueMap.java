package io.privonor.wave;

import java.util.LinkedHashMap;

/**
 * Holds an insertion-ordered map.
 */
public final class OrderedValueMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
