/*
 * Decodes protobuf integers into UiOptions.Video.CompletionType for the Wire EnumAdapter, passing
 * null as the third super argument.
 */
package io.privonor.wave.api.ssp.service.v1;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class CompletionTypeAdapter extends EnumAdapter<UiOptions.Video.CompletionType> {
    public CompletionTypeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public final UiOptions.Video.CompletionType fromValue(int value) {
        UiOptions.Video.CompletionType.Companion.getClass();
        // Here 1 gives SKIP, 2 LOOP and 3 FREEZE, while any other value, including 0, yields null.
        return value != 1 ? value != 2 ? value != 3 ? null : UiOptions.Video.CompletionType.FREEZE : UiOptions.Video.CompletionType.LOOP : UiOptions.Video.CompletionType.SKIP;
    }
}
