/*
 * Wire enum adapter mapping 1 to 5 onto LEFT, RIGHT, UP, DOWN and EXPANDABLE_FULLSCREEN. Any other
 * integer returns null, and no default value is set.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ExpandableDirection;

import kotlin.reflect.KClass;

public final class ExpandableDirectionAdapter extends EnumAdapter<ExpandableDirection> {
    @Override
    public final ExpandableDirection fromValue(int i) {
        ExpandableDirection.Companion.getClass();
        if (i == 1) {
            return ExpandableDirection.LEFT;
        }
        if (i == 2) {
            return ExpandableDirection.RIGHT;
        }
        if (i == 3) {
            return ExpandableDirection.UP;
        }
        // Codes 4 and 5 share this test: 4 skips it to reach DOWN, 5 returns fullscreen, and
        // anything else returns null.
        if (i != 4) {
            return i != 5 ? null : ExpandableDirection.EXPANDABLE_FULLSCREEN;
        }
        return ExpandableDirection.DOWN;
    }

    public ExpandableDirectionAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
