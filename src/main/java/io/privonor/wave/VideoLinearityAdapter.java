/*
 * Wire enum adapter that turns OpenRTB video linearity codes into VideoLinearity constants,
 * returning null for unknown codes.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.VideoLinearity;

import kotlin.reflect.KClass;

public final class VideoLinearityAdapter extends EnumAdapter<VideoLinearity> {

    public VideoLinearityAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final VideoLinearity fromValue(int i) {
        // Nested conditional: 1 gives LINEAR, 2 gives NON_LINEAR, and any other value, such as 0
        // or 3, gives null.
        return i != 1 ? i != 2 ? null : VideoLinearity.NON_LINEAR : VideoLinearity.LINEAR;
    }
}
