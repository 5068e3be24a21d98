/*
 * Insertion-ordered, unsynchronized map with raw key and value types.
 */
package io.privonor.wave;

import java.util.LinkedHashMap;

public final class ViewRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
