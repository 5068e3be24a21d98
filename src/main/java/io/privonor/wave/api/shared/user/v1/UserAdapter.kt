/*
 * Converts User messages to and from protobuf binary form, field by field in tag order, and passes
 * tag 4 to the nested Ext adapter. encodedSize and both encode methods must cover the same four
 * tags, or the computed length will disagree with the written bytes. decode maps each tag back to
 * a constructor argument.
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

internal class UserAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<User>,
  syntax: Syntax,
): ProtoAdapter<User>(
  fieldEncoding = fieldEncoding,
  type = `type`,
  typeUrl = "type.googleapis.com/shared.user.v1.User",
  syntax = syntax,
  identity = null,
  sourceFile = "shared/user/v1/user.proto"
) {
  /**
   * Null fields add nothing; yob 1990 costs 3 bytes (1 tag byte plus a 2-byte varint), while a
   * negative yob costs 11, because INT32 sign-extends to a 10-byte varint.
   */
  public override fun encodedSize(`value`: User): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.yob)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gender)
    size += User.Ext.ADAPTER.encodedSizeWithTag(4, value.ext)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: User): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.yob)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gender)
    User.Ext.ADAPTER.encodeWithTag(writer, 4, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds output from the end backward, so writing unknownFields first and tag
   * 1 last gives the same byte order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: User): Unit {
    writer.writeBytes(value.unknownFields)
    User.Ext.ADAPTER.encodeWithTag(writer, 4, value.ext)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gender)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.yob)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  public override fun decode(reader: ProtoReader): User {
    var id: String? = null
    var yob: Int? = null
    var gender: String? = null
    var ext: User.Ext? = null
    // A repeated tag overwrites the earlier value, so the last occurrence wins; unrecognized tags
    // are kept as raw bytes and returned by forEachTag.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> yob = ProtoAdapter.INT32.decode(reader)
        3 -> gender = ProtoAdapter.STRING.decode(reader)
        4 -> ext = User.Ext.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return User(
      id = id,
      yob = yob,
      gender = gender,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * id, yob and gender are kept unchanged; only unknown bytes are dropped, and ext is redacted
   * recursively.
   */
  public override fun redact(`value`: User): User = value.copy(
    ext = value.ext?.let(User.Ext.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
