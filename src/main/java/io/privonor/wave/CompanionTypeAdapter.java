/*
 * Decodes Wire enum values into CompanionType: 1 gives STATIC, 2 gives HTML and 3 gives
 * COMPANION_IFRAME, and 0 or any other value returns null. The constructor passes null as the
 * identity constant.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.CompanionType;

import kotlin.reflect.KClass;

public final class CompanionTypeAdapter extends EnumAdapter<CompanionType> {

    public CompanionTypeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public CompanionType fromValue(int i) {
        CompanionType htmlResource = CompanionType.COMPANION_IFRAME;

        return i != 1 ? i != 2 ? i != 3 ? null : htmlResource : CompanionType.HTML : CompanionType.STATIC;
    }
}
