/*
 * Wire enum adapter mapping 0, 1 and 2 to Name constants. Any other integer returns null, and the
 * default value comes from the constructor argument.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.shared.exchange.v1.Name;

import kotlin.reflect.KClass;

public final class NameAdapter extends EnumAdapter<Name> {
    @Override
    public final Name fromValue(int i) {
        Name.Companion.getClass();
        if (i == 0) {
            return Name.UNSPECIFIED;
        }
        if (i == 1) {
            return Name.WAVE;
        }
        // Codes above 2, or negative codes, end here with null.
        if (i != 2) {
            return null;
        }
        return Name.APPLOVIN;
    }

    public NameAdapter(KClass kClass, Syntax syntax, Name name) {
        super(kClass, syntax, name);
    }
}
