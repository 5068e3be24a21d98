/*
 * Declares an empty final class that defines no members beyond the implicit constructor.
 */
package io.privonor.wave;

public final class EmptyHolderToken {
}
