/*
 * Converts the User part of an OpenRTB bid request between the object and the protobuf wire
 * format. It follows the same pattern as the other adapters here: size, forward encode and reverse
 * encode handle the nine tags in the same field order, decode gathers the tags into locals, and
 * redact rebuilds the value. The nested Geo, Data and AnyMessage values are handed to their own
 * adapters throughout.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Data
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Geo
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.User
import kotlin.reflect.KClass
import okio.ByteString

public class BidRequestUserAdapter(fieldEncoding: FieldEncoding, kClass: KClass<*>, syntax: Syntax) : ProtoAdapter<User>(fieldEncoding, kClass, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.User", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * The total must match the bytes the encode methods write, and null fields count as zero.
   */
  public override fun encodedSize(`value`: User): Int {
    var size = 0
    size += value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.id)
    size += STRING.encodedSizeWithTag(2, value.buyeruid)
    // Under the proto int32 encoding, a negative year of birth takes a 10-byte varint.
    size += INT32.encodedSizeWithTag(3, value.yob)
    size += STRING.encodedSizeWithTag(4, value.gender)
    size += STRING.encodedSizeWithTag(5, value.keywords)
    size += STRING.encodedSizeWithTag(6, value.customdata)
    size += Geo.ADAPTER.encodedSizeWithTag(7, value.geo)
    // The list is sized as one length-delimited tag-8 record per Data element.
    size += Data.ADAPTER.asRepeated().encodedSizeWithTag(8, value.data_)
    size += AnyMessage.ADAPTER.encodedSizeWithTag(9, value.ext)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: User) {
    STRING.encodeWithTag(writer, 1, value.id)
    STRING.encodeWithTag(writer, 2, value.buyeruid)
    INT32.encodeWithTag(writer, 3, value.yob)
    STRING.encodeWithTag(writer, 4, value.gender)
    STRING.encodeWithTag(writer, 5, value.keywords)
    STRING.encodeWithTag(writer, 6, value.customdata)
    Geo.ADAPTER.encodeWithTag(writer, 7, value.geo)
    Data.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.data_)
    AnyMessage.ADAPTER.encodeWithTag(writer, 9, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes in reverse, with unknown bytes first and tag 9 down to tag 1, so the finished buffer
   * reads in ascending tag order.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: User) {
    writer.writeBytes(value.unknownFields)
    AnyMessage.ADAPTER.encodeWithTag(writer, 9, value.ext)
    Data.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.data_)
    Geo.ADAPTER.encodeWithTag(writer, 7, value.geo)
    STRING.encodeWithTag(writer, 6, value.customdata)
    STRING.encodeWithTag(writer, 5, value.keywords)
    STRING.encodeWithTag(writer, 4, value.gender)
    INT32.encodeWithTag(writer, 3, value.yob)
    STRING.encodeWithTag(writer, 2, value.buyeruid)
    STRING.encodeWithTag(writer, 1, value.id)
  }

  public override fun decode(reader: ProtoReader): User {
    var id: String? = null
    var buyeruid: String? = null
    var yob: Int? = null
    var gender: String? = null
    var keywords: String? = null
    var customdata: String? = null
    var geo: Geo? = null
    val data_ = mutableListOf<Data>()
    var ext: AnyMessage? = null
    // Tags with no match fall through to readUnknownField and are returned in unknownFields
    // instead of being dropped.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = STRING.decode(reader)
        2 -> buyeruid = STRING.decode(reader)
        3 -> yob = INT32.decode(reader)
        4 -> gender = STRING.decode(reader)
        5 -> keywords = STRING.decode(reader)
        6 -> customdata = STRING.decode(reader)
        7 -> geo = Geo.ADAPTER.decode(reader)
        // Every tag-8 record adds one Data element, and the order they arrive in is kept.
        8 -> data_.add(Data.ADAPTER.decode(reader))
        9 -> ext = AnyMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return User(
      id = id,
      buyeruid = buyeruid,
      yob = yob,
      gender = gender,
      keywords = keywords,
      customdata = customdata,
      geo = geo,
      data_ = data_,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Geo, each Data element and ext go through their own redact methods. id, buyeruid, yob, gender,
   * keywords and customdata are copied unchanged, and the unknown bytes are cleared.
   */
  public override fun redact(`value`: User): User = value.copy(
    geo = value.geo?.let(Geo.ADAPTER::redact),
    data_ = value.data_.redactElements(Data.ADAPTER),
    ext = value.ext?.let(AnyMessage.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
