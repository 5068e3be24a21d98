/*
 * Converts the integer wire values 1, 2 and 3 into the FIRST_PRICE, SECOND_PRICE and FIXED_PRICE
 * constants for a Wire enum adapter.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.AuctionType;

import kotlin.reflect.KClass;

public final class AuctionTypeAdapter extends EnumAdapter<AuctionType> {
    @Override
    public final AuctionType fromValue(int i) {
        AuctionType.Companion.getClass();
        if (i == 1) {
            return AuctionType.FIRST_PRICE;
        }
        if (i == 2) {
            return AuctionType.SECOND_PRICE;
        }
        if (i == 3) {
            return AuctionType.FIXED_PRICE;
        }
        // Any other value, including 0 and negative numbers, gives null instead of a constant.
        return null;
    }

    public AuctionTypeAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
