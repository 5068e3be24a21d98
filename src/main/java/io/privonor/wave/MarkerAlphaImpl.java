/*
 * Empty final implementation of MarkerAlpha, adding no members or behavior.
 */
package io.privonor.wave;

public final class MarkerAlphaImpl implements MarkerAlpha {
}
