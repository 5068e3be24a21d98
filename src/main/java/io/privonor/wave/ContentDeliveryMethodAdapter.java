/*
 * Wire enum adapter that decodes delivery method codes 1, 2 and 3 into STREAMING, PROGRESSIVE and
 * DOWNLOAD, with null passed to the superclass as the default.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ContentDeliveryMethod;

import kotlin.reflect.KClass;

public final class ContentDeliveryMethodAdapter extends EnumAdapter<ContentDeliveryMethod> {
    public ContentDeliveryMethodAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final ContentDeliveryMethod fromValue(int value) {
        if (value == 1) {
            return ContentDeliveryMethod.STREAMING;
        }
        if (value == 2) {
            return ContentDeliveryMethod.PROGRESSIVE;
        }
        if (value == 3) {
            return ContentDeliveryMethod.DOWNLOAD;
        }
        // Codes outside 1 to 3, such as 0, fall through to null.
        return null;
    }
}
