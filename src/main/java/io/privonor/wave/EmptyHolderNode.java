/*
 * Declares an empty final class, carrying no state and no behaviour of its own.
 */
package io.privonor.wave;

public final class EmptyHolderNode {
}
