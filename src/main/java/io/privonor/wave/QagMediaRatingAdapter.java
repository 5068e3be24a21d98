/*
 * Wire enum adapter that decodes media rating codes 1, 2 and 3 into ALL_AUDIENCES,
 * EVERYONE_OVER_12 and MATURE.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.QAGMediaRating;

import kotlin.reflect.KClass;

public final class QagMediaRatingAdapter extends EnumAdapter<QAGMediaRating> {
    public QagMediaRatingAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final QAGMediaRating fromValue(int value) {
        if (value == 1) {
            return QAGMediaRating.ALL_AUDIENCES;
        }
        if (value == 2) {
            return QAGMediaRating.EVERYONE_OVER_12;
        }
        if (value == 3) {
            return QAGMediaRating.MATURE;
        }
        // Other codes, including 0, give null, which is also the default passed to the superclass.
        return null;
    }
}
