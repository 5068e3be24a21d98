/*
 * Wire enum adapter that decodes layout ids into LayoutId constants, with null passed to the
 * superclass as the default.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.LayoutId;

import kotlin.reflect.KClass;

public final class LayoutIdAdapter extends EnumAdapter<LayoutId> {
    public LayoutIdAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final LayoutId fromValue(int value) {
        // Ids 1 to 7 map in order from CONTENT_WALL to GRID; for example, 5 yields CAROUSEL.
        switch (value) {
            case 1:
                return LayoutId.CONTENT_WALL;
            case 2:
                return LayoutId.APP_WALL;
            case 3:
                return LayoutId.NEWS_FEED;
            case 4:
                return LayoutId.CHAT_LIST;
            case 5:
                return LayoutId.CAROUSEL;
            case 6:
                return LayoutId.CONTENT_STREAM;
            case 7:
                return LayoutId.GRID;
            // Unlisted ids, including 0 and 8, give null.
            default:
                return null;
        }
    }
}
