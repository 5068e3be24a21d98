/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package io.privonor.wave;

public abstract class PlaceholderBase {
}
