/*
 * Defines five consent levels in declaration order, with UNKNOWN first; getEntries returns one
 * EnumEntries list, built once from values() when the class loads.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsentLevel {
    UNKNOWN,
    TWO,
    THREE,
    FOUR,
    FIVE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConsentLevel> getEntries() {
        return ENTRIES;
    }
}
