/*
 * Empty interface declaring no methods, implemented by MarkerAlphaImpl.
 */
package io.privonor.wave;

public interface MarkerAlpha {
}
