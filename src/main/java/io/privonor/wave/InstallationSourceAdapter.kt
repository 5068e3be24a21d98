/*
 * Reads and writes InstallationSource protobuf messages for Wire. A message has four optional
 * fields: three strings under tags 1 to 3 and an int32 under tag 4. decode walks the tags and
 * keeps the last value seen for each field. Tags it does not recognise are kept as unknown fields.
 * The forward and reverse encoders write the same pieces in opposite orders, so both produce the
 * same byte layout, and encodedSize adds up those same pieces.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.app.v1.InstallationSource
import okio.ByteString
import kotlin.reflect.KClass

public class InstallationSourceAdapter(fieldEncoding: FieldEncoding, kclass: KClass<*>?, syntax: Syntax) : ProtoAdapter<InstallationSource>(fieldEncoding = fieldEncoding, type = kclass, typeUrl = "type.googleapis.com/shared.app.v1.InstallationSource", syntax = syntax, identity = null, sourceFile = "shared/app/v1/app.proto") {
  public override fun decode(reader: ProtoReader): InstallationSource {
    val token = reader.beginMessage()
    var installing_source: String? = null
    var initiating_source: String? = null
    var originating_source: String? = null
    var package_source: Int? = null
    while (true) {
      // nextTag returns -1 at the end of the message, which ends the loop; a field missing from
      // the input stays null.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> installing_source = STRING.decode(reader)
        2 -> initiating_source = STRING.decode(reader)
        3 -> originating_source = STRING.decode(reader)
        4 -> package_source = INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return InstallationSource(
      installing_source = installing_source,
      initiating_source = initiating_source,
      originating_source = originating_source,
      package_source = package_source,
      unknownFields = reader.endMessageAndGetUnknownFields(token),
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: InstallationSource): Unit {
    STRING.encodeWithTag(writer, 1, value.installing_source)
    STRING.encodeWithTag(writer, 2, value.initiating_source)
    STRING.encodeWithTag(writer, 3, value.originating_source)
    INT32.encodeWithTag(writer, 4, value.package_source)
    // Unknown fields are written after the declared ones, so data from newer schemas passes
    // through unchanged.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: InstallationSource): Unit {
    // ReverseProtoWriter fills its output from the end, so unknown fields come first and tags go
    // in descending order. This gives the same bytes as the forward encoder.
    writer.writeBytes(value.unknownFields)
    INT32.encodeWithTag(writer, 4, value.package_source)
    STRING.encodeWithTag(writer, 3, value.originating_source)
    STRING.encodeWithTag(writer, 2, value.initiating_source)
    STRING.encodeWithTag(writer, 1, value.installing_source)
  }

  public override fun encodedSize(`value`: InstallationSource): Int {
    // This total must match what encode writes, because Wire uses it to size length prefixes when
    // the message is embedded.
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.installing_source)
    size += STRING.encodedSizeWithTag(2, value.initiating_source)
    size += STRING.encodedSizeWithTag(3, value.originating_source)
    size += INT32.encodedSizeWithTag(4, value.package_source)
    return size
  }

  public override
      /**
       * Only unknown fields are cleared; the four declared fields are copied unchanged.
       */
      fun redact(`value`: InstallationSource): InstallationSource = value.copy(unknownFields =
      ByteString.EMPTY)
}
