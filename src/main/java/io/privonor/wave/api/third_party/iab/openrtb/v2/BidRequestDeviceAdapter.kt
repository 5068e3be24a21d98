/*
 * Converts BidRequest.Device values to and from protobuf wire bytes through Wire's ProtoAdapter
 * contract. decode reads tags from a ProtoReader into one local per field, then builds the
 * immutable Device once the message ends. Any tag it does not know, and any enum number with no
 * matching constant, is kept as raw bytes in unknownFields. The two encode overloads and
 * encodedSize walk the same fields, each with the same tag and scalar adapter, so the byte count
 * from encodedSize must agree with what encode emits. redact returns a copy with nested messages
 * redacted by their own adapters and unknown bytes dropped.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [BidRequest.Device].
 */
public class BidRequestDeviceAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidRequest.Device>(
  fieldEncoding = encoding,
  type = type,
  typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Device",
  syntax = syntax,
  identity = null,
  sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * Reads fields until the reader reaches the end of this message. A field absent from the input
   * stays null, and if a tag repeats, the later value overwrites the earlier one because each
   * branch simply assigns.
   */
  public override fun decode(reader: ProtoReader): BidRequest.Device {
    var dnt: Int? = null
    var ua: String? = null
    var ip: String? = null
    var geo: BidRequest.Geo? = null
    var didsha1: String? = null
    var didmd5: String? = null
    var dpidsha1: String? = null
    var dpidmd5: String? = null
    var ipv6: String? = null
    var carrier: String? = null
    var language: String? = null
    var make: String? = null
    var model: String? = null
    var os: String? = null
    var osv: String? = null
    var hwv: String? = null
    var w: Int? = null
    var h: Int? = null
    var ppi: Int? = null
    var pxratio: Double? = null
    var js: Int? = null
    var geofetch: Int? = null
    var connectiontype: ConnectionType? = null
    var devicetype: DeviceType? = null
    var flashver: String? = null
    var ifa: String? = null
    var macsha1: String? = null
    var macmd5: String? = null
    var lmt: Int? = null
    var mccmnc: String? = null
    var ext: DeviceExt? = null
    // forEachTag calls the block once per field and returns the bytes gathered by readUnknownField
    // and addUnknownField, which become the result's unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // The adapter used here for each tag must match the one used in encode and encodedSize,
        // otherwise values written by encode would not decode back into the same field.
        1 -> dnt = ProtoAdapter.UINT32.decode(reader)
        2 -> ua = ProtoAdapter.STRING.decode(reader)
        3 -> ip = ProtoAdapter.STRING.decode(reader)
        4 -> geo = BidRequest.Geo.ADAPTER.decode(reader)
        5 -> didsha1 = ProtoAdapter.STRING.decode(reader)
        6 -> didmd5 = ProtoAdapter.STRING.decode(reader)
        7 -> dpidsha1 = ProtoAdapter.STRING.decode(reader)
        8 -> dpidmd5 = ProtoAdapter.STRING.decode(reader)
        9 -> ipv6 = ProtoAdapter.STRING.decode(reader)
        10 -> carrier = ProtoAdapter.STRING.decode(reader)
        11 -> language = ProtoAdapter.STRING.decode(reader)
        12 -> make = ProtoAdapter.STRING.decode(reader)
        13 -> model = ProtoAdapter.STRING.decode(reader)
        14 -> os = ProtoAdapter.STRING.decode(reader)
        15 -> osv = ProtoAdapter.STRING.decode(reader)
        // Branches are matched by tag number, so their order does not affect decoding; tags 24 to
        // 28 sit here to follow the same field order that encode uses.
        24 -> hwv = ProtoAdapter.STRING.decode(reader)
        25 -> w = ProtoAdapter.INT32.decode(reader)
        26 -> h = ProtoAdapter.INT32.decode(reader)
        27 -> ppi = ProtoAdapter.INT32.decode(reader)
        28 -> pxratio = ProtoAdapter.DOUBLE.decode(reader)
        16 -> js = ProtoAdapter.UINT32.decode(reader)
        29 -> geofetch = ProtoAdapter.UINT32.decode(reader)
        // An enum number with no ConnectionType constant throws. Catching it stores the raw number
        // as an unknown varint under tag 17, so a value such as 99 is not lost and is written back
        // by encode through unknownFields.
        17 -> try {
          connectiontype = ConnectionType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Same fallback for DeviceType, keeping an unrecognised number as an unknown varint under
        // tag 18.
        18 -> try {
          devicetype = DeviceType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        19 -> flashver = ProtoAdapter.STRING.decode(reader)
        20 -> ifa = ProtoAdapter.STRING.decode(reader)
        21 -> macsha1 = ProtoAdapter.STRING.decode(reader)
        22 -> macmd5 = ProtoAdapter.STRING.decode(reader)
        23 -> lmt = ProtoAdapter.UINT32.decode(reader)
        30 -> mccmnc = ProtoAdapter.STRING.decode(reader)
        31 -> ext = DeviceExt.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Built only after every tag has been read, since Device is constructed in one call with all
    // fields known.
    return BidRequest.Device(
      dnt = dnt,
      ua = ua,
      ip = ip,
      geo = geo,
      didsha1 = didsha1,
      didmd5 = didmd5,
      dpidsha1 = dpidsha1,
      dpidmd5 = dpidmd5,
      ipv6 = ipv6,
      carrier = carrier,
      language = language,
      make = make,
      model = model,
      os = os,
      osv = osv,
      hwv = hwv,
      w = w,
      h = h,
      ppi = ppi,
      pxratio = pxratio,
      js = js,
      geofetch = geofetch,
      connectiontype = connectiontype,
      devicetype = devicetype,
      flashver = flashver,
      ifa = ifa,
      macsha1 = macsha1,
      macmd5 = macmd5,
      lmt = lmt,
      mccmnc = mccmnc,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Writes fields in the order listed, and encodeWithTag writes nothing for a null value, so unset
   * fields cost no bytes. Unknown fields are appended last, so a retained unknown enum number for
   * tag 17 or 18 lands after the other known fields.
   */
  public override fun encode(writer: ProtoWriter, value: BidRequest.Device) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.dnt)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ua)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
    BidRequest.Geo.ADAPTER.encodeWithTag(writer, 4, value.geo)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.didsha1)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.didmd5)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dpidsha1)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dpidmd5)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ipv6)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.carrier)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language)
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.make)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os)
    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.osv)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.hwv)
    ProtoAdapter.INT32.encodeWithTag(writer, 25, value.w)
    ProtoAdapter.INT32.encodeWithTag(writer, 26, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 27, value.ppi)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.pxratio)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.js)
    ProtoAdapter.UINT32.encodeWithTag(writer, 29, value.geofetch)
    ConnectionType.ADAPTER.encodeWithTag(writer, 17, value.connectiontype)
    DeviceType.ADAPTER.encodeWithTag(writer, 18, value.devicetype)
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.flashver)
    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.ifa)
    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.macsha1)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.macmd5)
    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.lmt)
    ProtoAdapter.STRING.encodeWithTag(writer, 30, value.mccmnc)
    DeviceExt.ADAPTER.encodeWithTag(writer, 31, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end toward the start, so these calls run in the
   * opposite order to the forward encode. Writing unknownFields first puts them last in the final
   * bytes, giving the same layout as the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, value: BidRequest.Device) {
    writer.writeBytes(value.unknownFields)
    DeviceExt.ADAPTER.encodeWithTag(writer, 31, value.ext)
    ProtoAdapter.STRING.encodeWithTag(writer, 30, value.mccmnc)
    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.lmt)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.macmd5)
    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.macsha1)
    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.ifa)
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.flashver)
    DeviceType.ADAPTER.encodeWithTag(writer, 18, value.devicetype)
    ConnectionType.ADAPTER.encodeWithTag(writer, 17, value.connectiontype)
    ProtoAdapter.UINT32.encodeWithTag(writer, 29, value.geofetch)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.js)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.pxratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 27, value.ppi)
    ProtoAdapter.INT32.encodeWithTag(writer, 26, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 25, value.w)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.hwv)
    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.osv)
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.model)
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.make)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.carrier)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ipv6)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.dpidmd5)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dpidsha1)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.didmd5)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.didsha1)
    BidRequest.Geo.ADAPTER.encodeWithTag(writer, 4, value.geo)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ua)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.dnt)
  }

  /**
   * Adds the size of each present field, key included, to the length of the raw unknown bytes. For
   * example, dnt = 1 and ua = "abc" with nothing else set gives 2 bytes (one key byte, one varint
   * byte) plus 5 bytes (key, length 3, three characters), so 7. Any field added to encode must be
   * added here too, or length prefixes written for this message will be wrong.
   */
  public override fun encodedSize(`value`: BidRequest.Device): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.dnt)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ua)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
    size += BidRequest.Geo.ADAPTER.encodedSizeWithTag(4, value.geo)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.didsha1)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.didmd5)
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dpidsha1)
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.dpidmd5)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ipv6)
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.carrier)
    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.language)
    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.make)
    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.model)
    size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.os)
    size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.osv)
    size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.hwv)
    size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.w)
    size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.h)
    size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.ppi)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(28, value.pxratio)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.js)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(29, value.geofetch)
    size += ConnectionType.ADAPTER.encodedSizeWithTag(17, value.connectiontype)
    size += DeviceType.ADAPTER.encodedSizeWithTag(18, value.devicetype)
    size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.flashver)
    size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.ifa)
    size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.macsha1)
    size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.macmd5)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.lmt)
    size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.mccmnc)
    size += DeviceExt.ADAPTER.encodedSizeWithTag(31, value.ext)
    return size
  }

  /**
   * Only geo and ext are passed through their adapters' redact; all scalar and string fields are
   * copied unchanged. unknownFields is emptied, so redacted output carries no unparsed bytes.
   */
  public override fun redact(`value`: BidRequest.Device): BidRequest.Device = value.copy(
    geo = value.geo?.let(BidRequest.Geo.ADAPTER::redact),
    ext = value.ext?.let(DeviceExt.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
