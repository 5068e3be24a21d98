/*
 * Holds one immutable proto2 message with a required appid string and an optional placementid
 * string. PangleRequestAdExt nests it as its required network_ids field. NetworkIdsAdapter, given
 * to the AndroidMessage base through the companion, handles encoding and Parcel transport. equals,
 * hashCode and toString cover both strings and the unrecognised bytes.
 */
package io.privonor.wave.api.ext.adapter.pangle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.NetworkIdsAdapter
import okio.ByteString

public class NetworkIds(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val appid: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val placementid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NetworkIds, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin callers must use copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * appid cannot be null here, matching its required label. placementid may be cleared by passing
   * null.
   */
  public fun copy(
    appid: String = this.appid,
    placementid: String? = this.placementid,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkIds = NetworkIds(appid, placementid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkIds) return false
    // Differing unknown bytes alone make two instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (appid != other.appid) return false
    if (placementid != other.placementid) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base field, where 0 means unset. A null placementid adds 0, so the
    // hash is then (u*37 + appidHash)*37, with u being the hash of the unknown bytes.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + appid.hashCode()
      result = result * 37 + placementid.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // appid is required, so it is always printed. sanitize escapes commas, braces and brackets
    // inside it.
    result += """appid=${sanitize(appid)}"""
    if (placementid != null) result += """placementid=${sanitize(placementid)}"""
    return result.joinToString(prefix = "NetworkIds{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is initialised before CREATOR, which depends on it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkIds> = NetworkIdsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      NetworkIds::class,
      Syntax.PROTO_2
    )

    /**
     * Decodes parceled bytes back into NetworkIds through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<NetworkIds> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
