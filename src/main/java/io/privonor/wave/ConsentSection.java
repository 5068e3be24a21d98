/*
 * Enumerates four consent categories. getTitle returns the text given at each constant, and
 * getEntries returns one entry list that is built once when the class initializes.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Consent categories, each with a lowercase display title.
 */
public enum ConsentSection {
    PURPOSES("purposes"),
    SPECIAL_PURPOSES("special purposes"),
    FEATURES("features"),
    SPECIAL_FEATURES("special features");

    /**
     * Keeps declaration order, with PURPOSES first and SPECIAL_FEATURES last.
     */
    private static final EnumEntries<ConsentSection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    public static EnumEntries<ConsentSection> getEntries() {
        return $ENTRIES;
    }

    ConsentSection(String title) {
        this.title = title;
    }

    /**
     * Display title of the category.
     */
    public final String getTitle() {
        return this.title;
    }
}
