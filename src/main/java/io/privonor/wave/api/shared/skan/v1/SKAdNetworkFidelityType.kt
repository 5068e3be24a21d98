/*
 * Re-exports the OpenRTB v2 SKAdNetworkFidelityType under this shared package.
 */
package io.privonor.wave.api.shared.skan.v1

public typealias SKAdNetworkFidelityType =
    io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType
