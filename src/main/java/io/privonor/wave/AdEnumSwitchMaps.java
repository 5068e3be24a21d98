/*
 * Builds three tables once, when the class is first initialised, each indexed by an enum
 * constant's ordinal and holding the 1-based case number a switch uses for that constant. Each
 * array is sized to its enum's values().length, so every ordinal has a slot, and any constant not
 * listed keeps the default 0. Every assignment sits in its own NoSuchFieldError catch, so a
 * constant absent at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding;
import io.privonor.wave.api.shared.placement.v1.PlacementType;

// Ordinal-to-case tables for switches over bidding, placement and ad types.
public abstract class AdEnumSwitchMaps {
    /**
     * Example: PRIVONOR maps to 3 and PANGLE to 7, whatever their ordinals are.
     */
    public static final int[] $SwitchMap$io$privonor$wave$api$shared$advanced_bidding$v1$AdvancedBidding;
    public static final int[] $SwitchMap$io$privonor$wave$api$shared$placement$v1$PlacementType;
    public static final int[] $SwitchMap$io$privonor$wave$ad$AdType;

    static {
        // The fixed case numbers come from list order, not from ordinals, so reordering the enum
        // does not change them.
        int[] biddingMap = new int[AdvancedBidding.values().length];
        try {
            // If this constant is missing, only its slot stays 0, and the remaining entries are
            // still filled.
            biddingMap[AdvancedBidding.UNSUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.PRIVONOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.MINTEGRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.VUNGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.META.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            biddingMap[AdvancedBidding.PANGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$api$shared$advanced_bidding$v1$AdvancedBidding = biddingMap;
        // VIDEO_INTERSTITIAL maps to 1, VIDEO_REWARDED to 2 and BANNER to 3, and any other
        // placement type reads 0.
        int[] placementMap = new int[PlacementType.values().length];
        try {
            placementMap[PlacementType.VIDEO_INTERSTITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            placementMap[PlacementType.VIDEO_REWARDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            placementMap[PlacementType.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$api$shared$placement$v1$PlacementType = placementMap;
        // Unlike the two-entry AdType table in AdTypeSwitchMap, this one also gives BANNER case 3.
        int[] adTypeMap = new int[AdType.values().length];
        try {
            adTypeMap[AdType.VIDEO_REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeMap[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeMap[AdType.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$ad$AdType = adTypeMap;
    }
}
