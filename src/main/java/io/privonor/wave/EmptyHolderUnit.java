/*
 * Declares an empty final class, holding no state and adding no methods whatsoever.
 */
package io.privonor.wave;

public final class EmptyHolderUnit {
}
