/*
 * Converts the SSP-service bid request message between protobuf bytes and its Kotlin value,
 * handing each nested field to the adapter of that field's type. decode reads tags in any order,
 * with a later occurrence of a tag replacing an earlier one, and keeps tags it does not know as
 * unknownFields. Both encode overloads write fields 1 to 9 followed by the unknown bytes.
 * encodedSize must add up exactly the same fields so that length prefixes match. Only app, field
 * 1, is required.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The value type is the service-level BidRequest. The unqualified BidRequest import is the OpenRTB
 * message, whose nested Device, Regs and Source types fill fields 2, 3 and 8.
 */
public class BidRequestAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) :
    ProtoAdapter<io.privonor.wave.api.ssp.service.v1.BidRequest>(encoding, type,
        "type.googleapis.com/ssp.service.v1.BidRequest", syntax,
        null, "ssp/service/v1/bidding.proto") {
  /**
   * Every field starts as null, so a field that is absent from the input stays null in the result.
   */
  override fun decode(reader: ProtoReader): io.privonor.wave.api.ssp.service.v1.BidRequest {
    var app: App? = null
    var device: BidRequest.Device? = null
    var regs: BidRequest.Regs? = null
    var user: User? = null
    var test: Boolean? = null
    var banner: Banner? = null
    var id: String? = null
    var source: BidRequest.Source? = null
    var bidfloor: Double? = null
    // forEachTag loops until the message ends and returns the raw bytes of every tag that was
    // passed to readUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> app = App.ADAPTER.decode(reader)
        2 -> device = BidRequest.Device.ADAPTER.decode(reader)
        3 -> regs = BidRequest.Regs.ADAPTER.decode(reader)
        4 -> user = User.ADAPTER.decode(reader)
        5 -> test = ProtoAdapter.BOOL.decode(reader)
        6 -> banner = Banner.ADAPTER.decode(reader)
        7 -> id = ProtoAdapter.STRING.decode(reader)
        8 -> source = BidRequest.Source.ADAPTER.decode(reader)
        9 -> bidfloor = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message without tag 1 fails here. For example, input holding only tag 7 with id "x" throws
    // instead of returning a request.
    return io.privonor.wave.api.ssp.service.v1.BidRequest(
      app = app ?: throw missingRequiredFields(app, "app"),
      device = device,
      regs = regs,
      user = user,
      test = test,
      banner = banner,
      id = id,
      source = source,
      bidfloor = bidfloor,
      unknownFields = unknownFields
    )
  }

  /**
   * encodeWithTag writes nothing for a null value, so only the fields that are set reach the
   * output, in ascending tag order.
   */
  override fun encode(writer: ProtoWriter, value: io.privonor.wave.api.ssp.service.v1.BidRequest) {
    App.ADAPTER.encodeWithTag(writer, 1, value.app)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 2, value.device)
    BidRequest.Regs.ADAPTER.encodeWithTag(writer, 3, value.regs)
    User.ADAPTER.encodeWithTag(writer, 4, value.user)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.test)
    Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
    BidRequest.Source.ADAPTER.encodeWithTag(writer, 8, value.source)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.bidfloor)
    // Writing the unknown bytes back out lets a decode followed by an encode keep fields this
    // adapter does not recognise.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The sum must match what encode writes. For example, test = true adds 2 bytes (one key byte
   * plus one varint byte), and a set bidfloor adds 9 bytes (one key byte plus 8 fixed bytes).
   */
  override fun encodedSize(`value`: io.privonor.wave.api.ssp.service.v1.BidRequest): Int {
    var size = value.unknownFields.size
    size += App.ADAPTER.encodedSizeWithTag(1, value.app)
    size += BidRequest.Device.ADAPTER.encodedSizeWithTag(2, value.device)
    size += BidRequest.Regs.ADAPTER.encodedSizeWithTag(3, value.regs)
    size += User.ADAPTER.encodedSizeWithTag(4, value.user)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.test)
    size += Banner.ADAPTER.encodedSizeWithTag(6, value.banner)
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.id)
    size += BidRequest.Source.ADAPTER.encodedSizeWithTag(8, value.source)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.bidfloor)
    return size
  }

  /**
   * Nested messages are redacted by their own adapters and unknown fields are dropped, while test,
   * id and bidfloor are copied unchanged.
   */
  override fun redact(`value`: io.privonor.wave.api.ssp.service.v1.BidRequest):
      io.privonor.wave.api.ssp.service.v1.BidRequest = value.copy(
    app = App.ADAPTER.redact(value.app),
    device = value.device?.let(BidRequest.Device.ADAPTER::redact),
    regs = value.regs?.let(BidRequest.Regs.ADAPTER::redact),
    user = value.user?.let(User.ADAPTER::redact),
    banner = value.banner?.let(Banner.ADAPTER::redact),
    source = value.source?.let(BidRequest.Source.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills its buffer back to front, so the unknown bytes go in first and field
   * 1 last. This makes the final byte order the same as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: io.privonor.wave.api.ssp.service.v1.BidRequest) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.bidfloor)
    BidRequest.Source.ADAPTER.encodeWithTag(writer, 8, value.source)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
    Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.test)
    User.ADAPTER.encodeWithTag(writer, 4, value.user)
    BidRequest.Regs.ADAPTER.encodeWithTag(writer, 3, value.regs)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 2, value.device)
    App.ADAPTER.encodeWithTag(writer, 1, value.app)
  }
}
