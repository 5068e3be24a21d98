/*
 * Wire enum adapter mapping integer codes 1 to 5 onto AdUnitId constants; any code outside that
 * range, 0 included, gives null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.AdUnitId;

import kotlin.reflect.KClass;

public final class AdUnitIdAdapter extends EnumAdapter<AdUnitId> {
    @Override
    public final AdUnitId fromValue(int i) {
        AdUnitId.Companion.getClass();
        if (i == 1) {
            return AdUnitId.PAID_SEARCH_UNIT;
        }
        if (i == 2) {
            return AdUnitId.RECOMMENDATION_WIDGET;
        }
        if (i == 3) {
            return AdUnitId.PROMOTED_LISTING;
        }
        // Codes 4 and 5 split here: 4 skips this branch to reach IAB_IN_AD_NATIVE, 5 gives
        // ADUNITID_CUSTOM, anything else gives null.
        if (i != 4) {
            return i != 5 ? null : AdUnitId.ADUNITID_CUSTOM;
        }
        return AdUnitId.IAB_IN_AD_NATIVE;
    }

    public AdUnitIdAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
