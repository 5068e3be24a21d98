/*
 * Declares an empty final class that has no members beyond the implicit constructor.
 */
package io.privonor.wave;

public final class EmptyHolderMarker {
}
