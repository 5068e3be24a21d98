/*
 * Wire enum adapter that decodes event type codes 1 to 4 into IMPRESSION, VIEWABLE_MRC_50,
 * VIEWABLE_MRC_100 and VIEWABLE_VIDEO_50, with null as the superclass default.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.EventType;

import kotlin.reflect.KClass;

public final class EventTypeAdapter2 extends EnumAdapter<EventType> {
    public EventTypeAdapter2(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final EventType fromValue(int value) {
        if (value == 1) {
            return EventType.IMPRESSION;
        }
        if (value == 2) {
            return EventType.VIEWABLE_MRC_50;
        }
        if (value == 3) {
            return EventType.VIEWABLE_MRC_100;
        }
        if (value == 4) {
            return EventType.VIEWABLE_VIDEO_50;
        }
        // Any other code, such as 0 or 5, yields null.
        return null;
    }
}
