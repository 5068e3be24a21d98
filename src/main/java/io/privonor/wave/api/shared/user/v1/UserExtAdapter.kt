/*
 * Serializes and restores User.Ext for Wire: consent goes to tag 1 as a uint32 and
 * external_user_id goes to tag 2 as a string, and any other tags are carried along as unknown
 * fields. encodedSize has to add up to exactly the bytes that either encode override writes. The
 * two encode overrides produce the same byte order by writing the parts in opposite sequence.
 */
package io.privonor.wave.api.shared.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

internal class UserExtAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, syntax: Syntax) : ProtoAdapter<User.Ext>(fieldEncoding, type, "type.googleapis.com/shared.user.v1.User.Ext", syntax, null, "shared/user/v1/user.proto") {
  /**
   * Adds the raw unknown-field bytes to each tagged field's size; a null field adds nothing, just
   * as encodeWithTag writes nothing for it.
   */
  override fun encodedSize(value: User.Ext): Int {
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(1, value.consent)
    size += STRING.encodedSizeWithTag(2, value.external_user_id)
    return size
  }

  override fun encode(writer: ProtoWriter, value: User.Ext) {
    UINT32.encodeWithTag(writer, 1, value.consent)
    STRING.encodeWithTag(writer, 2, value.external_user_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the back, so the parts go in last-to-first: unknown
   * fields, then tag 2, then tag 1. The result is laid out like the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: User.Ext) {
    writer.writeBytes(value.unknownFields)
    STRING.encodeWithTag(writer, 2, value.external_user_id)
    UINT32.encodeWithTag(writer, 1, value.consent)
  }

  override fun decode(reader: ProtoReader): User.Ext {
    var consent: Int? = null
    var external_user_id: String? = null
    // Tags other than 1 and 2 are read by readUnknownField, and forEachTag returns their bytes so
    // re-encoding keeps them; a later duplicate of tag 1 or 2 overwrites the earlier value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> consent = UINT32.decode(reader)
        2 -> external_user_id = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return User.Ext(
      consent = consent,
      external_user_id = external_user_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction clears only unknown fields, so consent and external_user_id stay in the copy.
   */
  override fun redact(`value`: User.Ext): User.Ext = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
