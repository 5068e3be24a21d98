/*
 * Three ad section kinds, with their entries list built once from values() when the class loads.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdSectionType {
    Header,
    Partner,
    AdditionalPartner;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdSectionType> getEntries() {
        return $ENTRIES;
    }
}
