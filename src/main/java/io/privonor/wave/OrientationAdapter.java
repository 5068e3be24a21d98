/*
 * Wire enum adapter that decodes 1 as PORTRAIT and 2 as LANDSCAPE. Any other number, including 0,
 * yields null, and the default value given to the parent is also null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import io.privonor.wave.api.shared.orientation.v1.Orientation;

import kotlin.reflect.KClass;

public final class OrientationAdapter extends EnumAdapter<Orientation> {
    @Override
    public final Orientation fromValue(int i) {
        return i != 1 ? i != 2 ? null : Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public OrientationAdapter(KClass<Orientation> kClass, Syntax syntax) {
        super(kClass, syntax, (Orientation) null);
    }
}
