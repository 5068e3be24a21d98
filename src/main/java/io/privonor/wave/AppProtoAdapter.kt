/*
 * Converts the App protobuf message to and from wire bytes using Wire. The size and both encode
 * methods walk the same five fields by tag number, 1 through 5, and carry unrecognized bytes along
 * in unknownFields. Decode rebuilds an App from tags in any order. Redact keeps the string and
 * number fields but empties unknown fields and redacts the nested installation source.
 */
package io.privonor.wave

import com.squareup.wire.ProtoAdapter

// Source: io.privonor.wave.api.shared.app.v1.App in shared/app/v1/app.proto
internal class AppProtoAdapter(
  fieldEncoding: com.squareup.wire.FieldEncoding,
  messageType: kotlin.reflect.KClass<io.privonor.wave.api.shared.app.v1.App>,
  syntax: com.squareup.wire.Syntax
) : com.squareup.wire.ProtoAdapter<io.privonor.wave.api.shared.app.v1.App>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/shared.app.v1.App", 
  syntax,
  null, "shared/app/v1/app.proto"
) {
  /**
   * Adds each field's tagged size to the size of the preserved unknown bytes. A null field adds
   * nothing, because Wire's sizing helper returns 0 for null. This count must match exactly what
   * encode writes.
   */
  override fun encodedSize(`value`: io.privonor.wave.api.shared.app.v1.App): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bundle)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.version_code)
    size += io.privonor.wave.api.shared.app.v1.InstallationSource.ADAPTER.encodedSizeWithTag(
      5, value.installation_source)
    return size
  }

  /**
   * Writes the fields in ascending tag order and then appends the unknown bytes, so fields this
   * adapter does not know about survive a decode and re-encode round trip.
   */
  override fun encode(writer: com.squareup.wire.ProtoWriter,
      `value`: io.privonor.wave.api.shared.app.v1.App) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bundle)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version_code)
    io.privonor.wave.api.shared.app.v1.InstallationSource.ADAPTER.encodeWithTag(writer, 5,
        value.installation_source)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end backward. For that reason the steps run in
   * the opposite order to the forward encode, starting with the unknown bytes and finishing with
   * tag 1, which gives the same final byte layout.
   */
  override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
      `value`: io.privonor.wave.api.shared.app.v1.App) {
    writer.writeBytes(value.unknownFields)
    io.privonor.wave.api.shared.app.v1.InstallationSource.ADAPTER.encodeWithTag(writer, 5,
        value.installation_source)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version_code)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bundle)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
  }

  override fun decode(reader: com.squareup.wire.ProtoReader): io.privonor.wave.api.shared.app.v1.App {
    var ver: kotlin.String? = null
    var bundle: kotlin.String? = null
    var id: kotlin.String? = null
    var version_code: kotlin.Long? = null
    var installation_source: io.privonor.wave.api.shared.app.v1.InstallationSource? = null
    // Each field stays null unless its tag appears. If a tag repeats, the last value read wins.
    // Any other tag goes through readUnknownField and is collected into the unknownFields byte
    // string that forEachTag returns.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ver = ProtoAdapter.STRING.decode(reader)
        2 -> bundle = ProtoAdapter.STRING.decode(reader)
        3 -> id = ProtoAdapter.STRING.decode(reader)
        4 -> version_code = ProtoAdapter.INT64.decode(reader)
        5 -> installation_source =
            io.privonor.wave.api.shared.app.v1.InstallationSource.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return io.privonor.wave.api.shared.app.v1.App(
      ver = ver,
      bundle = bundle,
      id = id,
      version_code = version_code,
      installation_source = installation_source,
      unknownFields = unknownFields
    )
  }

  /**
   * Only installation_source is redacted through its own adapter, and a null source stays null.
   * The ver, bundle, id and version_code values are copied unchanged.
   */
  override fun redact(`value`: io.privonor.wave.api.shared.app.v1.App): io.privonor.wave.api.shared.app.v1.App = value.copy(
    installation_source = value.installation_source?.let(io.privonor.wave.api.shared.app.v1.InstallationSource.ADAPTER::redact),
    unknownFields = okio.ByteString.EMPTY
  )
}
