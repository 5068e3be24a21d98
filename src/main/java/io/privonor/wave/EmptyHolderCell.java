/*
 * Declares an empty final class with no fields and only the default constructor.
 */
package io.privonor.wave;

public final class EmptyHolderCell {
}
