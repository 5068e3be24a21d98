/*
 * Wire enum adapter for the three start delay codes -2, -1 and 0.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.StartDelay;

import kotlin.reflect.KClass;

public final class StartDelayAdapter extends EnumAdapter<StartDelay> {
    @Override
    public final StartDelay fromValue(int i) {
        StartDelay.Companion.getClass();
        if (i != -2) {
            // In this nested ternary, -1 gives GENERIC_MID_ROLL and 0 gives PRE_ROLL; any other
            // value apart from -2 gives null, so a positive delay such as 5 yields null.
            return i != -1 ? i != 0 ? null : StartDelay.PRE_ROLL : StartDelay.GENERIC_MID_ROLL;
        }
        return StartDelay.GENERIC_POST_ROLL;
    }

    public StartDelayAdapter(KClass kClass, Syntax syntax, StartDelay startDelay) {
        super(kClass, syntax, startDelay);
    }
}
