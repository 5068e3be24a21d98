/*
 * Holds one immutable proto2 message with two optional strings, placement_id under tag 1 and
 * app_id under tag 2. The companion defines the adapter inline, so sizing, forward and reverse
 * encoding, decoding and redaction are all shown here. Encoding writes the known fields and then
 * the preserved unknown bytes. Decoding gathers fields tag by tag, keeps bytes it does not
 * recognise, and builds the message from them.
 */
package io.privonor.wave.api.ext.adapter.vungle.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class VungleRequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val placement_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val app_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VungleRequestAdExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin. Changes go through copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    placement_id: String? = this.placement_id,
    app_id: String? = this.app_id,
    unknownFields: ByteString = this.unknownFields,
  ): VungleRequestAdExt = VungleRequestAdExt(placement_id, app_id, unknownFields)

  /**
   * Equality covers both optional strings and the preserved unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VungleRequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    if (placement_id != other.placement_id) return false
    if (app_id != other.app_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base field, where 0 means unset. A null string contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + placement_id.hashCode()
      result = result * 37 + app_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the strings that are set are printed, each escaped by sanitize.
    if (placement_id != null) result += """placement_id=${sanitize(placement_id)}"""
    if (app_id != null) result += """app_id=${sanitize(app_id)}"""
    return result.joinToString(prefix = "VungleRequestAdExt{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER must be initialised before CREATOR below, which reads it. The type URL and the proto
     * file path are passed to the base ProtoAdapter as identifying metadata.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VungleRequestAdExt> = object : ProtoAdapter<VungleRequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED,
      VungleRequestAdExt::class,
      "type.googleapis.com/ext.adapter.vungle.v1.VungleRequestAdExt",
      Syntax.PROTO_2,
      null,
      "ext/adapter/vungle/v1/ext.proto"
    ) {
      // Sums each field's full encoded length plus the raw unknown bytes. A null field adds 0.
      // Example: a placement_id of abc costs 1 key byte (tag 1 with wire type 2 gives (1 shl 3) or
      // 2 = 10), 1 length byte and 3 data bytes, which is 5.
      public override fun encodedSize(`value`: VungleRequestAdExt): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
        return size
      }

      // Writes the fields in ascending tag order and then appends the unknown bytes unchanged.
      // encodeWithTag skips null values.
      public override fun encode(writer: ProtoWriter, `value`: VungleRequestAdExt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the steps run in the mirror order:
      // unknown bytes, then tag 2, then tag 1. The final bytes match the forward encoder. Changing
      // this order would change the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: VungleRequestAdExt) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
      }

      // forEachTag reads until the end of the message and returns every unrecognised field as one
      // ByteString. A repeated tag overwrites the earlier value, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): VungleRequestAdExt {
        var placement_id: String? = null
        var app_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> placement_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // No field is required, so an empty input yields a message with both strings null.
        return VungleRequestAdExt(
          placement_id = placement_id,
          app_id = app_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Both strings stay as they are.
      public override fun redact(`value`: VungleRequestAdExt): VungleRequestAdExt = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Creates VungleRequestAdExt instances from a Parcel by decoding with the inline ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<VungleRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
