package io.privonor.wave;

public abstract class StringAppender2 {
    /**
     * Mutates sb in place and returns its whole contents, not just the appended part.
     */
    public static String appendAndFinish(StringBuilder sb, String str, char c) {
        sb.append(str).append(c);
        return sb.toString();
    }
}
