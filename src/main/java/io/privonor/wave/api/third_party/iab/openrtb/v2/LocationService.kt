/*
 * Numbers four location providers 1 to 4 as a proto2 wire enum with a matching adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.LocationServiceAdapter

enum class LocationService(override val value: Int) : WireEnum {
  IP2LOCATION(1),
  NEUSTAR(2),
  MAXMIND(3),
  NETACUITY(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationService> = LocationServiceAdapter(
        LocationService::class,
        Syntax.PROTO_2
    )

    /**
     * Returns null for numbers outside 1 to 4, such as 5, instead of throwing.
     */
    @JvmStatic
    fun fromValue(`value`: Int): LocationService? = when (value) {
      1 -> IP2LOCATION
      2 -> NEUSTAR
      3 -> MAXMIND
      4 -> NETACUITY
      else -> null
    }
  }
}
