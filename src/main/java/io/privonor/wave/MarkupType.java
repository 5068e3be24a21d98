/*
 * Two markup kinds, MRAID then VAST. entries wraps values() once at class load, and getEntries
 * returns that same list.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarkupType {
    MRAID,
    VAST;

    private static final EnumEntries<MarkupType> entries = EnumEntriesKt.enumEntries(values());

    private MarkupType() {
    }

    public static EnumEntries<MarkupType> getEntries() {
        return entries;
    }
}
