package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.shared.skoverlay.v1.SKOverlayPosition;

import kotlin.reflect.KClass;

public final class SKOverlayPositionAdapter extends EnumAdapter<SKOverlayPosition> {
    /**
     * identity is handed to the base adapter unchanged.
     */
    public SKOverlayPositionAdapter(KClass type, Syntax syntax, SKOverlayPosition identity) {
        super(type, syntax, identity);
    }

    @Override
    public final SKOverlayPosition fromValue(int value) {
        SKOverlayPosition wireEnum;
        // Reads the companion, which initializes the enum class first; the result is unused.
        SKOverlayPosition.Companion.getClass();
        if (value == 0) {
            wireEnum = SKOverlayPosition.BOTTOM;
        } else if (value != 1) {
            wireEnum = null;
        } else {
            wireEnum = SKOverlayPosition.BOTTOM_RAISED;
        }
        return wireEnum;
    }
}
