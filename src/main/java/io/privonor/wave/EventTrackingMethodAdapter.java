package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.EventTrackingMethod;

import kotlin.reflect.KClass;

public final class EventTrackingMethodAdapter extends EnumAdapter<EventTrackingMethod> {
    public EventTrackingMethodAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public final EventTrackingMethod fromValue(int value) {
        EventTrackingMethod wireEnum;
        // Reads the companion, which initializes the enum class first; the result is unused.
        EventTrackingMethod.Companion.getClass();
        if (value == 1) {
            wireEnum = EventTrackingMethod.IMG;
        } else if (value != 2) {
            wireEnum = null;
        } else {
            wireEnum = EventTrackingMethod.JS;
        }
        return wireEnum;
    }
}
