/*
 * Static lookup from data asset ids to DataAssetType constants; DataAssetTypeAdapter uses it to
 * decode wire values.
 */
package io.privonor.wave;

import io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType;

public final class DataAssetTypeFactory {

    /**
     * Maps a numeric id to its {@link DataAssetType}, or {@code null} for an
     * unknown id.
     */
    public static DataAssetType fromId(int id) {
        // Ids 1 to 12 map in listing order; for example, 7 gives SALEPRICE and 10 gives DESC2.
        switch (id) {
            case 1: return DataAssetType.SPONSORED;
            case 2: return DataAssetType.DESC;
            case 3: return DataAssetType.RATING;
            case 4: return DataAssetType.LIKES;
            case 5: return DataAssetType.DOWNLOADS;
            case 6: return DataAssetType.PRICE;
            case 7: return DataAssetType.SALEPRICE;
            case 8: return DataAssetType.PHONE;
            case 9: return DataAssetType.ADDRESS;
            case 10: return DataAssetType.DESC2;
            case 11: return DataAssetType.DISPLAYURL;
            case 12: return DataAssetType.CTATEXT;
            // Reached by 0, by negative ids and by any id above 12.
            default: return null;
        }
    }

}
