/*
 * Decodes protobuf integers into UiOptions.SkipButton.Type for the Wire EnumAdapter, passing null
 * as the third super argument.
 */
package io.privonor.wave.api.ssp.service.v1;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SkipButtonTypeAdapter extends EnumAdapter<UiOptions.SkipButton.Type> {
    public SkipButtonTypeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public final UiOptions.SkipButton.Type fromValue(int value) {
        UiOptions.SkipButton.Type.Companion.getClass();
        // Here 1 gives FAST_FORWARD, 2 SKIP and 3 CLOSE, while any other value, including 0,
        // yields null.
        return value != 1 ? value != 2 ? value != 3 ? null : UiOptions.SkipButton.Type.CLOSE : UiOptions.SkipButton.Type.SKIP : UiOptions.SkipButton.Type.FAST_FORWARD;
    }
}
