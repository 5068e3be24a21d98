/*
 * Converts UserExtFlag, whose only known field is the uint32 consent under tag 1, to and from
 * protobuf bytes with Wire, keeping other tags as unknownFields so they survive a decode and
 * re-encode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.UserExtFlag

import kotlin.reflect.KClass

import okio.ByteString

public class UserExtFlagAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<UserExtFlag>,
  syntax: Syntax,
) : ProtoAdapter<UserExtFlag>(fieldEncoding, messageType, "type.googleapis.com/third_party.iab.openrtb.v2.UserExtFlag", syntax, null, "third_party/iab/openrtb/v2/ext.proto") {
  public override fun encodedSize(`value`: UserExtFlag): Int {
    var size = value.unknownFields.size
    // consent = 1 adds 2 bytes, one key byte for tag 1 and one varint byte; a null consent adds
    // nothing.
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.consent)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: UserExtFlag): Unit {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.consent)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: UserExtFlag): Unit {
    // The reverse writer fills from the end, so unknown fields come first here and land after
    // consent in the output.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.consent)
  }

  public override fun decode(reader: ProtoReader): UserExtFlag {
    var consent: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> consent = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UserExtFlag(
      consent = consent,
      unknownFields = unknownFields
    )
  }

  /**
   * consent is copied unchanged; only the unknown field bytes are cleared.
   */
  public override fun redact(`value`: UserExtFlag): UserExtFlag = value.copy(
    consent = value.consent,
    unknownFields = ByteString.EMPTY
  )
}
