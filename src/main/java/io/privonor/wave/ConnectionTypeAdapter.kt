/*
 * Wire enum adapter for ConnectionType that maps a decoded integer to its constant through
 * ConnectionType.fromValue.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.ConnectionType
import kotlin.reflect.KClass

public class ConnectionTypeAdapter(
  enumClass: KClass<ConnectionType>,
  syntax: Syntax,
  default: ConnectionType? = null,
) : EnumAdapter<ConnectionType>(enumClass, syntax, default) {
  /**
   * A null result marks an integer with no matching constant.
   */
  override fun fromValue(`value`: Int): ConnectionType? = ConnectionType.fromValue(value)
}
