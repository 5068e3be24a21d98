/*
 * Wire enum adapter for ContextSubtype that hands every integer to
 * ContextSubtypeMapper.fromApiCode, so it yields null for exactly the codes the mapper rejects.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ContextSubtype;

import kotlin.reflect.KClass;

public final class ContextSubtypeAdapter extends EnumAdapter<ContextSubtype> {
    @Override
    public final ContextSubtype fromValue(int i) {
        ContextSubtype.Companion.getClass();
        return ContextSubtypeMapper.fromApiCode(i);
    }

    public ContextSubtypeAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
