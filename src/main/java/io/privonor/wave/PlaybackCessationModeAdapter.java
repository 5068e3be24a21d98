package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.PlaybackCessationMode;

import kotlin.reflect.KClass;

public final class PlaybackCessationModeAdapter extends EnumAdapter<PlaybackCessationMode> {
    public PlaybackCessationModeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public final PlaybackCessationMode fromValue(int value) {
        PlaybackCessationMode playbackCessationMode;
        // Reads the companion, which initializes the enum class first; the result is unused.
        PlaybackCessationMode.Companion.getClass();
        if (value == 1) {
            playbackCessationMode = PlaybackCessationMode.COMPLETION_OR_USER;
        } else if (value == 2) {
            playbackCessationMode = PlaybackCessationMode.LEAVING_OR_USER;
        } else if (value != 3) {
            playbackCessationMode = null;
        } else {
            playbackCessationMode = PlaybackCessationMode.LEAVING_CONTINUES_OR_USER;
        }
        return playbackCessationMode;
    }
}
