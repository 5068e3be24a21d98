/*
 * Appends csVar.text() to sb, which changes sb, and returns all of sb's text.
 */
package io.privonor.wave;

public abstract class TextAppender {

    public static String appendTo(TextSource csVar, StringBuilder sb) {
        return sb.append(csVar.text()).toString();
    }
}
