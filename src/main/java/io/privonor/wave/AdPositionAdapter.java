/*
 * Wire enum adapter that turns a decoded integer into an AdPosition constant. Codes 0 through 7
 * map one-to-one and any other value yields null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.AdPosition;

import kotlin.reflect.KClass;

public final class AdPositionAdapter extends EnumAdapter<AdPosition> {
    @Override
    public final AdPosition fromValue(int i) {
        // Reads the companion only for its side effect; the returned class is discarded.
        AdPosition.Companion.getClass();
        if (i == 0) {
            return AdPosition.UNKNOWN;
        }
        if (i == 1) {
            return AdPosition.ABOVE_THE_FOLD;
        }
        if (i == 2) {
            return AdPosition.DEPRECATED_LIKELY_BELOW_THE_FOLD;
        }
        if (i == 3) {
            return AdPosition.BELOW_THE_FOLD;
        }
        if (i == 4) {
            return AdPosition.HEADER;
        }
        if (i == 5) {
            return AdPosition.FOOTER;
        }
        if (i == 6) {
            return AdPosition.SIDEBAR;
        }
        // Code 7 is the last valid value, so 8 or -1 return null here.
        if (i != 7) {
            return null;
        }
        return AdPosition.AD_POSITION_FULLSCREEN;
    }

    public AdPositionAdapter(KClass kClass, Syntax syntax, AdPosition adPosition) {
        super(kClass, syntax, adPosition);
    }
}
