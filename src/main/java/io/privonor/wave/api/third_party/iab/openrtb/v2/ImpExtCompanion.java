/*
 * An empty final class that defines no fields or methods.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2;

public final class ImpExtCompanion {
}
