/*
 * Wire enum adapter for the OpenRTB v2 Protocol, mapping wire integers to constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol
import kotlin.reflect.KClass

public class ProtocolAdapter(
  enumClass: KClass<Protocol>,
  syntax: Syntax,
  default: Protocol? = null,
) : EnumAdapter<Protocol>(enumClass, syntax, default) {
  /**
   * The enum's fromValue does the lookup; null marks an unknown number.
   */
  override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(value)
}
