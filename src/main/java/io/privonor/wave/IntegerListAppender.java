/*
 * Appends the value to the shared builder, then adds the builder's whole current text to results.
 */
package io.privonor.wave;

import java.util.ArrayList;

public abstract class IntegerListAppender {
    public static void appendInteger(StringBuilder builder, Integer value, ArrayList results) {
        results.add(builder.append(value).toString());
    }
}
