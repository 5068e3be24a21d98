/*
 * Declares an empty final class without fields, methods or explicit constructors at all.
 */
package io.privonor.wave;

public final class EmptyHolderTag {
}
