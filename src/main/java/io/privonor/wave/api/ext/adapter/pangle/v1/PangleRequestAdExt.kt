/*
 * Holds one immutable proto2 message with two required fields: a nested NetworkIds value and a
 * buyeruid string. The companion's PangleRequestAdExtAdapter is handed to the AndroidMessage base
 * and does all encoding and Parcel transport. equals and hashCode reach into NetworkIds, so two of
 * these messages are equal only when their nested ids, their buyeruid and their unknown bytes all
 * match.
 */
package io.privonor.wave.api.ext.adapter.pangle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.PangleRequestAdExtAdapter
import okio.ByteString

public class PangleRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val network_ids: NetworkIds,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val buyeruid: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PangleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is invisible to Kotlin. Use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Replacing network_ids swaps in the whole nested message. To change only the placement, pass
   * network_ids.copy(placementid = p).
   */
  public fun copy(
    network_ids: NetworkIds = this.network_ids,
    buyeruid: String = this.buyeruid,
    unknownFields: ByteString = this.unknownFields,
  ): PangleRequestAdExt = PangleRequestAdExt(network_ids, buyeruid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PangleRequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    // Compares the nested NetworkIds through its own equals, which includes that message's unknown
    // bytes.
    if (network_ids != other.network_ids) return false
    if (buyeruid != other.buyeruid) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not computed. The nested NetworkIds
    // hash is itself cached inside that object.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + network_ids.hashCode()
      result = result * 37 + buyeruid.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested value prints through NetworkIds.toString, giving
    // network_ids=NetworkIds{appid=...}.
    result += """network_ids=$network_ids"""
    // buyeruid is sanitized so that commas or braces in it do not merge into the surrounding field
    // list.
    result += """buyeruid=${sanitize(buyeruid)}"""
    return result.joinToString(prefix = "PangleRequestAdExt{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER uses length-delimited proto2 encoding and must be ready before CREATOR.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PangleRequestAdExt> = PangleRequestAdExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PangleRequestAdExt::class,
      Syntax.PROTO_2
    )

    /**
     * Restores the message from a Parcel by decoding with ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<PangleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
