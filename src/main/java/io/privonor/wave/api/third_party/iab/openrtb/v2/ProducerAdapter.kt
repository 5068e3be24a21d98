/*
 * Converts the Producer message between protobuf bytes and its class, with single strings under
 * tags 1, 2 and 4 and a repeated string list under tag 3. Decode reads tags until the reader
 * reports -1 and keeps unrecognized ones as raw bytes. No field is required. encodedSize must
 * match encode. redact only clears unknown bytes, because no field is a nested message.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Producer
import kotlin.reflect.KClass
import okio.ByteString

public class ProducerAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Producer>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Producer", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun decode(reader: ProtoReader): Producer {
    var id_ : kotlin.String? = null
    var name : kotlin.String? = null
    val cat = mutableListOf<kotlin.String>()
    var domain : kotlin.String? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        1 -> id_ = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        // Each tag 3 adds one category entry in wire order, and duplicates are kept.
        3 -> cat.add(ProtoAdapter.STRING.decode(reader))
        4 -> domain = ProtoAdapter.STRING.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return Producer(
      id = id_,
      name = name,
      cat = cat,
      domain = domain,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: Producer): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    // Unknown bytes kept by decode are written last, after all known fields.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: Producer): Int {
    var size = value.unknownFields.size
    // A null value measures 0 bytes. An id of "ab" measures 4: one key byte, one length byte and
    // two data bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.cat)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
    return size
  }

  public override fun redact(`value`: Producer): Producer = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer prepends each field. Writing the unknown bytes and then tags 4 down to 1
   * yields tags 1 to 4 followed by the unknown bytes, as in the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Producer): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }
}
