/*
 * Appends the list, passed through Wire's sanitize, to the builder, then adds the builder's full
 * current text to results.
 */
package io.privonor.wave;

import com.squareup.wire.internal.Internal;

import java.util.ArrayList;
import java.util.List;

public abstract class ListStringAppender {
    public static void appendSanitized(List list, StringBuilder builder, ArrayList results) {
        results.add(builder.append(Internal.sanitize(list)).toString());
    }
}
