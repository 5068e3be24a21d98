/*
 * Marker interface with no members; VastLoaded is one implementation of it.
 */
package io.privonor.wave;

public interface VastState {
}
