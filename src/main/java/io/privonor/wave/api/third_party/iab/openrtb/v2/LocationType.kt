/*
 * Numbers how a location was obtained, by GPS, IP or user input, as 1 to 3 in a proto2 wire enum.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.LocationTypeAdapter

enum class LocationType(override val value: Int) : WireEnum {
  /**
   * GPS/Location Services
   */
  GPS_LOCATION(1),
  /**
   * IP Address
   */
  IP(2),
  /**
   * User provided (e.g., registration data)
   */
  USER_PROVIDED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationType> = LocationTypeAdapter(
        LocationType::class,
        Syntax.PROTO_2
    )

    /**
     * Maps a wire number back to its constant; 0, 4 or any other unlisted value gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): LocationType? = when (value) {
      1 -> GPS_LOCATION
      2 -> IP
      3 -> USER_PROVIDED
      else -> null
    }
  }
}
