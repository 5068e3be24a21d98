/*
 * Wire enum adapter that turns a numeric content context code into its ContentContext constant;
 * the default value passed to the superclass is null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ContentContext;

import kotlin.reflect.KClass;

public final class ContentContextAdapter extends EnumAdapter<ContentContext> {
    public ContentContextAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final ContentContext fromValue(int value) {
        // Codes 1 through 7 map in order from VIDEO to CONTEXT_UNKNOWN; for example, 4 yields
        // APPLICATION.
        switch (value) {
            case 1:
                return ContentContext.VIDEO;
            case 2:
                return ContentContext.GAME;
            case 3:
                return ContentContext.MUSIC;
            case 4:
                return ContentContext.APPLICATION;
            case 5:
                return ContentContext.TEXT;
            case 6:
                return ContentContext.OTHER;
            case 7:
                return ContentContext.CONTEXT_UNKNOWN;
            // Any other code, including 0 or a negative number, yields null rather than throwing.
            default:
                return null;
        }
    }
}
