/*
 * An empty final class; it defines no fields or methods.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1;

public final class TrackingParametersCompanion {
}
