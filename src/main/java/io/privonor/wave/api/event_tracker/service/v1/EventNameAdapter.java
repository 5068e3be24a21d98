/*
 * Decodes protobuf integers into TrackRequest.EventName for the Wire EnumAdapter by handing each
 * number to EventNameMapper. The constructor forwards the caller's event name as the third super
 * argument.
 */
package io.privonor.wave.api.event_tracker.service.v1;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class EventNameAdapter extends EnumAdapter<TrackRequest.EventName> {
    public EventNameAdapter(KClass type, Syntax syntax, TrackRequest.EventName eventName) {
        super(type, syntax, eventName);
    }

    @Override
    public final TrackRequest.EventName fromValue(int value) {
        TrackRequest.EventName eventNameFromValue;
        TrackRequest.EventName.Companion.getClass();
        // Values the mapper does not know come back as null and are returned unchanged.
        eventNameFromValue = EventNameMapper.eventNameFromValue(value);
        return eventNameFromValue;
    }
}
