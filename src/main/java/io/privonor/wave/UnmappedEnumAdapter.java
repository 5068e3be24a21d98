/*
 * Wire enum adapter whose fromValue returns null for every number, so no value ever decodes to a
 * constant, and its default is also null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class UnmappedEnumAdapter extends EnumAdapter<WireEnum> {
    @Override
    public final WireEnum fromValue(int i) {
        return null;
    }

    public UnmappedEnumAdapter(KClass<WireEnum> wireEnum, Syntax syntax) {
        super(wireEnum, syntax, (WireEnum) null);
    }
}
