/*
 * Converts integer wire values into PlaybackMethod constants for a Wire enum adapter. Values 1 and
 * 2 give the two AUTO_PLAY constants (sound on, then off), 3 gives CLICK_TO_PLAY, 4 gives
 * MOUSE_OVER, and 5 and 6 give ENTER_SOUND_ON and ENTER_SOUND_OFF.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.PlaybackMethod;

import kotlin.reflect.KClass;

public final class PlaybackMethodAdapter extends EnumAdapter<PlaybackMethod> {
    @Override
    public final PlaybackMethod fromValue(int i) {
        PlaybackMethod.Companion.getClass();
        if (i == 1) {
            return PlaybackMethod.AUTO_PLAY_SOUND_ON;
        }
        if (i == 2) {
            return PlaybackMethod.AUTO_PLAY_SOUND_OFF;
        }
        if (i == 3) {
            return PlaybackMethod.CLICK_TO_PLAY;
        }
        if (i == 4) {
            return PlaybackMethod.MOUSE_OVER;
        }
        if (i == 5) {
            return PlaybackMethod.ENTER_SOUND_ON;
        }
        if (i == 6) {
            return PlaybackMethod.ENTER_SOUND_OFF;
        }
        // Values outside 1 to 6, such as 0 or 7, give null instead of a constant.
        return null;
    }

    public PlaybackMethodAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }
}
