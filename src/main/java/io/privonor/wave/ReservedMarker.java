package io.privonor.wave;

/**
 * Empty interface that declares no methods or constants.
 */
public interface ReservedMarker {
}
