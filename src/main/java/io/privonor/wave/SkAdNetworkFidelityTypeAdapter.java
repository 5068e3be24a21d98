/*
 * Wire enum adapter mapping 0 to VIEW_THROUGH_ADS and 1 to STOREKIT_RENDERED_ADS; every other
 * integer returns null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType;

import kotlin.reflect.KClass;

public final class SkAdNetworkFidelityTypeAdapter extends EnumAdapter<SKAdNetworkFidelityType> {
    @Override
    public final SKAdNetworkFidelityType fromValue(int i) {
        SKAdNetworkFidelityType.Companion.getClass();
        if (i == 0) {
            return SKAdNetworkFidelityType.VIEW_THROUGH_ADS;
        }
        if (i != 1) {
            return null;
        }
        return SKAdNetworkFidelityType.STOREKIT_RENDERED_ADS;
    }

    /**
     * The default value is whatever constant the caller passes in.
     */
    public SkAdNetworkFidelityTypeAdapter(KClass kClass, Syntax syntax, SKAdNetworkFidelityType fidelityType) {
        super(kClass, syntax, fidelityType);
    }
}
