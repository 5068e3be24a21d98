/*
 * An empty final class holding no fields, methods or state.
 */
package io.privonor.wave.api.ssp.service.v1;

public final class InstallButtonCompanion {
}
