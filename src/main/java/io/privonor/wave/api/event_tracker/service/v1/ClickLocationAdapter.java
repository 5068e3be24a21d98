/*
 * An empty final class with no fields, methods or state.
 */
package io.privonor.wave.api.event_tracker.service.v1;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes protobuf integers into click Location constants for the Wire EnumAdapter. The
 * constructor passes null as the third super argument.
 */
public final class ClickLocationAdapter extends EnumAdapter<TrackRequest.Extras.Click.Location> {
    public ClickLocationAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public final TrackRequest.Extras.Click.Location fromValue(int value) {
        TrackRequest.Extras.Click.Location.Companion.getClass();
        // The nested conditionals test 1 through 5 in turn: 1 gives VIDEO, 2 ENDCARD, 3
        // INSTALL_PROMPT, 4 BANNER and 5 INSTALL_BUTTON, while 0, 6 or any other number gives
        // null.
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? value != 5 ? null : TrackRequest.Extras.Click.Location.INSTALL_BUTTON : TrackRequest.Extras.Click.Location.BANNER : TrackRequest.Extras.Click.Location.INSTALL_PROMPT : TrackRequest.Extras.Click.Location.ENDCARD : TrackRequest.Extras.Click.Location.VIDEO;
    }
}
