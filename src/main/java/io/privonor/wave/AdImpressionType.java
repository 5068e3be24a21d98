/*
 * Two impression kinds, each pairing an integer code with its own impression-listener instance.
 * The instances are created once when the enum loads and shared by every caller.
 */
package io.privonor.wave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdImpressionType {
    SI(2, new ImpressionCallbackProxy()),
    LA(1, new ProxyReceiverRegistrar());

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int apiCode;
    private final AdNetworkAdapter impressionListener;

    public final int getApiCode() {
        return this.apiCode;
    }

    public final AdNetworkAdapter getImpressionListener() {
        return this.impressionListener;
    }

    AdImpressionType(int apiCode, AdNetworkAdapter impressionListener) {
        this.apiCode = apiCode;
        this.impressionListener = impressionListener;
    }

    public static EnumEntries<AdImpressionType> getEntries() {
        return $ENTRIES;
    }
}
