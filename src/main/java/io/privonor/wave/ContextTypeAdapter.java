/*
 * Wire enum adapter mapping 1, 2 and 3 to CONTENT, SOCIAL and PRODUCT; any other integer, 0
 * included, returns null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ContextType;

import kotlin.reflect.KClass;

public final class ContextTypeAdapter extends EnumAdapter<ContextType> {
    @Override
    public final ContextType fromValue(int i) {
        ContextType.Companion.getClass();
        if (i == 1) {
            return ContextType.CONTENT;
        }
        if (i == 2) {
            return ContextType.SOCIAL;
        }
        // Codes above 3, such as 4, reach this branch and give null.
        if (i != 3) {
            return null;
        }
        return ContextType.PRODUCT;
    }

    /**
     * Passes null as the adapter's default value.
     */
    public ContextTypeAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
