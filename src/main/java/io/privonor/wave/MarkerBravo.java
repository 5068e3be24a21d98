/*
 * Empty interface declaring no methods or constants of its own.
 */
package io.privonor.wave;

public interface MarkerBravo {
}
