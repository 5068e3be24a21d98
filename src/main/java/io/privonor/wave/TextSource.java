package io.privonor.wave;

/** Something that gives a text to append (TextAppender's source). */
public interface TextSource {
    CharSequence text();
}
