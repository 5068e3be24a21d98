/*
 * Represents network and placement details as an immutable proto2 message whose optional fields
 * mix two enums, two strings and one Int. Encoding, decoding and parceling all go through the
 * companion ADAPTER, which is passed to AndroidMessage along with any unrecognized bytes. equals
 * and hashCode fold in every field plus unknownFields, and toString formats each kind of field
 * differently.
 */
package io.privonor.wave.api.shared.external_events.network_info.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import io.privonor.wave.IntegerListAppender
import io.privonor.wave.NetworkInfoAdapter
import io.privonor.wave.StringFieldAppender
import io.privonor.wave.api.shared.placement.v1.PlacementType

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * The enum fields use their own enum adapters rather than the built-in string or int adapters;
 * every property stays null when its tag is absent.
 */
@Suppress("DEPRECATION")
class NetworkInfo(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.external_events.network_info.v1.MediationNetworkName#ADAPTER",
    schemaIndex = 0,
  )
  val mediation: MediationNetworkName? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val dsp: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val placement_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.placement.v1.PlacementType#ADAPTER",
    schemaIndex = 3,
  )
  val placement_type: PlacementType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
  )
  val mediation_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NetworkInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws because there is no builder; to derive a changed instance, use copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkInfo) return false
    // Unknown bytes take part in equality, so a decoded message carrying extra tags will not equal
    // one built with the same five known fields.
    if (unknownFields != other.unknownFields) return false
    if (mediation != other.mediation) return false
    if (dsp != other.dsp) return false
    if (placement_id != other.placement_id) return false
    if (placement_type != other.placement_type) return false
    if (mediation_id != other.mediation_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 is treated as not yet computed, so a hash that really is 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is built as result*37 plus each field hash, in declaration order; for example, a
      // running value of 2 with mediation null gives 74, and Int overflow wraps.
      result = result * 37 + (mediation?.hashCode() ?: 0)
      result = result * 37 + (dsp?.hashCode() ?: 0)
      result = result * 37 + (placement_id?.hashCode() ?: 0)
      result = result * 37 + (placement_type?.hashCode() ?: 0)
      result = result * 37 + (mediation_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // The enums print through their own toString inside a string template, the strings go through
    // StringFieldAppender, and the Int goes through IntegerListAppender; only non-null fields
    // appear, so an instance with only mediation set prints as NetworkInfo{mediation=…}.
    if (mediation != null) result += """mediation=$mediation"""
    if (dsp != null) StringFieldAppender.appendField(dsp, StringBuilder("dsp="), result)
    if (placement_id != null) StringFieldAppender.appendField(placement_id, StringBuilder("placement_id="), result)
    if (placement_type != null) result += """placement_type=$placement_type"""
    if (mediation_id != null) IntegerListAppender.appendInteger(StringBuilder("mediation_id="), mediation_id, result)
    return result.joinToString(prefix = "NetworkInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Unchanged parameters default to the current values, so copy(dsp = x) keeps the enums,
   * mediation_id and unknownFields as they are.
   */
  public fun copy(
    mediation: MediationNetworkName? = this.mediation,
    dsp: String? = this.dsp,
    placement_id: String? = this.placement_id,
    placement_type: PlacementType? = this.placement_type,
    mediation_id: Int? = this.mediation_id,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkInfo = NetworkInfo(mediation, dsp, placement_id, placement_type, mediation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkInfo> = NetworkInfoAdapter(FieldEncoding.LENGTH_DELIMITED, NetworkInfo::class, Syntax.PROTO_2)

    // Must stay below ADAPTER, since companion properties initialize top to bottom and newCreator
    // reads the adapter.
    @JvmField
    public val CREATOR: Parcelable.Creator<NetworkInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
