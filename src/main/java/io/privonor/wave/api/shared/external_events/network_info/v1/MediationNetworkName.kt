package io.privonor.wave.api.shared.external_events.network_info.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

/**
 * The tree names no constant of this enum, so it has none; every wire value decodes as unknown.
 */
public enum class MediationNetworkName(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediationNetworkName> = object : EnumAdapter<MediationNetworkName>(
      MediationNetworkName::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): MediationNetworkName? = MediationNetworkName.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MediationNetworkName? = null
  }
}
