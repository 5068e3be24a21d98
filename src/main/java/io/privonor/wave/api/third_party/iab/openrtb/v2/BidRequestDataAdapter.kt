/*
 * Converts the Data message between protobuf bytes and the Data class. It reads and writes id
 * under tag 1 and name under tag 2, and hands each segment under tag 3 to Segment.ADAPTER.
 * encodedSize must agree byte for byte with encode, because an enclosing writer uses it as this
 * message's length prefix. redact redacts each segment and clears the unknown bytes kept from
 * decoding.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Data
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Data.Segment
import kotlin.reflect.KClass
import okio.ByteString

public class BidRequestDataAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Data>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun decode(reader: ProtoReader): Data {
    var id_ : kotlin.String? = null
    var name : kotlin.String? = null
    val segment = mutableListOf<Segment>()
    // Tags missing from the when are kept by readUnknownField and returned as bytes by
    // endMessageAndGetUnknownFields, so decoding and then re-encoding keeps them.
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        1 -> id_ = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        // Each tag 3 appends one segment, so the list keeps wire order. A repeated tag 1 or 2
        // overwrites the earlier value, so the last one wins.
        3 -> segment.add(Segment.ADAPTER.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return Data(
      id = id_,
      name = name,
      segment = segment,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: Data): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    Segment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.segment)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: Data): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += Segment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.segment)
    return size
  }

  public override fun redact(`value`: Data): Data = value.copy(
    segment = value.segment.redactElements(Segment.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills its buffer from the end. Writing the unknown bytes first and then the
   * tags in descending order gives the same layout as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Data): Unit {
    writer.writeBytes(value.unknownFields)
    Segment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.segment)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }
}
