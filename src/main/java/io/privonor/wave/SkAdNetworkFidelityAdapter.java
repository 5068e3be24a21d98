/*
 * Wire enum adapter for SKAdNetwork fidelity codes whose default value comes from the constructor
 * argument rather than being null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType;

import kotlin.reflect.KClass;

public final class SkAdNetworkFidelityAdapter extends EnumAdapter<SKAdNetworkFidelityType> {
    public SkAdNetworkFidelityAdapter(KClass kClass, Syntax syntax,
            SKAdNetworkFidelityType defaultValue) {
        super(kClass, syntax, defaultValue);
    }

    @Override
    public final SKAdNetworkFidelityType fromValue(int value) {
        // Codes start at 0: 0 is VIEW_THROUGH_ADS and 1 is STOREKIT_RENDERED_ADS, and anything
        // else gives null.
        if (value == 0) {
            return SKAdNetworkFidelityType.VIEW_THROUGH_ADS;
        }
        if (value == 1) {
            return SKAdNetworkFidelityType.STOREKIT_RENDERED_ADS;
        }
        return null;
    }
}
