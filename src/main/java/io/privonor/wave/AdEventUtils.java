/*
 * Empty final class; as shown it declares no fields or methods.
 */
package io.privonor.wave;

public final class AdEventUtils {
}
