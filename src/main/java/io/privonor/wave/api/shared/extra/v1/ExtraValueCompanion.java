/*
 * An empty final class with no fields, methods or state.
 */
package io.privonor.wave.api.shared.extra.v1;

public final class ExtraValueCompanion {
}
