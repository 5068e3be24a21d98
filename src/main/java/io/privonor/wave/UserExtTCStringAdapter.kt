/*
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts UserExtTCString messages. Each
 * message carries one string field with tag 1, plus any unknown fields. Forward encoding writes
 * field 1 and then the unknown bytes, while the reverse writer takes them in the opposite order
 * because it fills its buffer from the end. Decoding keeps every tag other than 1 as unknown
 * bytes, so they survive a round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.UserExtTCString

import kotlin.reflect.KClass

import okio.ByteString

/**
 * Wire adapter for [UserExtTCString]; field 1 holds the consent string.
 */
public class UserExtTCStringAdapter : ProtoAdapter<UserExtTCString> {
  public constructor(
    encoding: FieldEncoding,
    type: KClass<UserExtTCString>,
    syntax: Syntax
  ) : super(
    encoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.UserExtTCString",
    syntax,
    null,
    "third_party/iab/openrtb/v2/ext.proto"
  )

  @Suppress("DEPRECATION")
  public override fun encodedSize(`value`: UserExtTCString): Int {
    // The size is the stored unknown bytes plus the tagged, length-prefixed consent string. A null
    // consent adds nothing, because Wire's STRING adapter skips null values.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.consent)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: UserExtTCString) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.consent)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: UserExtTCString) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.consent)
  }

  public override fun decode(reader: ProtoReader): UserExtTCString {
    var consent: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, the last value wins.
        1 -> consent = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UserExtTCString(
      consent = consent,
      unknownFields = unknownFields
    )
  }

  @Suppress("DEPRECATION")
  public override fun redact(`value`: UserExtTCString): UserExtTCString = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
