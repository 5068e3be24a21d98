/*
 * Eight MRAID commands, each paired with the method string given to its constructor, for example
 * PLAY_VIDEO with "playVideo".
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MraidCommand {
    CLOSE("close"),
    EXPAND("expand"),
    OPEN("open"),
    RESIZE("resize"),
    PLAY_VIDEO("playVideo"),
    STORE_PICTURE("storePicture"),
    SET_ORIENTATION_PROPERTIES("setOrientationProperties"),
    UNKNOWN("");
    private static final EnumEntries $ENTRIES;
    public static final MraidCommandCompanion Companion = new MraidCommandCompanion();
    /**
     * Holds the value fixed at construction for each constant; getMethod returns it unchanged.
     */
    private final String method;

    MraidCommand(String str) {
        this.method = str;
    }

    public final String getMethod() {
        return this.method;
    }

    static {
        // The entries list is built from values() once, when the class loads, so it keeps
        // declaration order from CLOSE to UNKNOWN.
        EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = enumEntries;
    }

    public static EnumEntries<MraidCommand> getEntries() {
        return $ENTRIES;
    }
}
