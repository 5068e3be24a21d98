/*
 * Enum with two source kinds, Network and Local, that also exposes its entries as a Kotlin
 * EnumEntries list.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdSourceType {
    Network,
    Local;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries<AdSourceType> getEntries() {
        return $ENTRIES;
    }

    static {
        // The list is built once from values() when the class loads, so it keeps declaration
        // order.
        EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = enumEntries;
    }
}
