/*
 * Declares an empty final class with only the default constructor and no fields.
 */
package io.privonor.wave;

public final class EmptyHolderSlot {
}
