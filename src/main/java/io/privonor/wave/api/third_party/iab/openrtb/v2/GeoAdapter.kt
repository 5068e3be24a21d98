/*
 * Serializes and parses BidRequest.Geo messages for the Wire protobuf runtime. The message has two
 * doubles, six strings, two enums (LocationType and LocationService) and three int32 fields, each
 * under a fixed tag. The three write paths (encodedSize, encode with ProtoWriter and encode with
 * ReverseProtoWriter) must list the same thirteen fields with the same tags; otherwise the
 * predicted size and the written bytes would disagree. decode fills one nullable local per field
 * and builds the message once every tag has been consumed. No field is required, so any subset of
 * fields decodes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class GeoAdapter(fieldEncoding: FieldEncoding, type: KClass<BidRequest.Geo>, syntax: Syntax) :
        ProtoAdapter<BidRequest.Geo>(
        fieldEncoding,
        type,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Geo",
        syntax,
        null,
        "third_party/iab/openrtb/v2/core.proto"
    ) {
    /**
     * The result is each field's tagged size plus the raw unknown-field bytes, and a null field
     * adds nothing. Tag 10 is summed last, matching its position in encode rather than numeric
     * order.
     */
    public override fun encodedSize(`value`: BidRequest.Geo): Int =
        value.unknownFields.size + ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.country) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.region) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.regionfips104) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.metro) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, value.city) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.zip) +
                LocationType.ADAPTER.encodedSizeWithTag(9, value.type) +
                ProtoAdapter.INT32.encodedSizeWithTag(11, value.accuracy) +
                ProtoAdapter.INT32.encodedSizeWithTag(12, value.lastfix) +
                LocationService.ADAPTER.encodedSizeWithTag(13, value.ipservice) +
                ProtoAdapter.INT32.encodedSizeWithTag(10, value.utcoffset)

    /**
     * utcoffset (tag 10) is written after tag 13. Protobuf allows fields in any order, and decode
     * matches by tag rather than by position, so this still round-trips. Unknown fields go last.
     */
    public override fun encode(writer: ProtoWriter, `value`: BidRequest.Geo): Unit {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.regionfips104)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.metro)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.zip)
        LocationType.ADAPTER.encodeWithTag(writer, 9, value.type)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.accuracy)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.lastfix)
        LocationService.ADAPTER.encodeWithTag(writer, 13, value.ipservice)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.utcoffset)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * This is the mirror of the forward encode. The reverse writer prepends each write, so unknown
     * fields come first and lat comes last, which yields lat first in the final bytes.
     */
    public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Geo): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.utcoffset)
        LocationService.ADAPTER.encodeWithTag(writer, 13, value.ipservice)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.lastfix)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.accuracy)
        LocationType.ADAPTER.encodeWithTag(writer, 9, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.zip)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.metro)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.regionfips104)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
    }

    public override fun decode(reader: ProtoReader): BidRequest.Geo {
        var lat: kotlin.Double? = null
        var lon: kotlin.Double? = null
        var country: kotlin.String? = null
        var region: kotlin.String? = null
        var regionfips104: kotlin.String? = null
        var metro: kotlin.String? = null
        var city: kotlin.String? = null
        var zip: kotlin.String? = null
        var type: LocationType? = null
        var accuracy: kotlin.Int? = null
        var lastfix: kotlin.Int? = null
        var ipservice: LocationService? = null
        var utcoffset: kotlin.Int? = null
        // forEachTag runs this block once per field occurrence, so a repeated tag overwrites the
        // earlier value. The returned ByteString holds every field passed to readUnknownField or
        // addUnknownField.
        val unknownFields = reader.forEachTag(fun(tag: kotlin.Int) {
            when (tag) {
                1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
                2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
                3 -> country = ProtoAdapter.STRING.decode(reader)
                4 -> region = ProtoAdapter.STRING.decode(reader)
                5 -> regionfips104 = ProtoAdapter.STRING.decode(reader)
                6 -> metro = ProtoAdapter.STRING.decode(reader)
                7 -> city = ProtoAdapter.STRING.decode(reader)
                8 -> zip = ProtoAdapter.STRING.decode(reader)
                // An unrecognized LocationType number is kept as a varint unknown field under tag
                // 9 instead of aborting the decode. type is not set from it.
                9 -> try {
                    type = LocationType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                10 -> utcoffset = ProtoAdapter.INT32.decode(reader)
                11 -> accuracy = ProtoAdapter.INT32.decode(reader)
                12 -> lastfix = ProtoAdapter.INT32.decode(reader)
                // An unrecognized LocationService number is handled the same way as tag 9,
                // preserved as an unknown field under tag 13.
                13 -> try {
                    ipservice = LocationService.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
            }
        })
        // Nothing is checked before construction, so every field may be null when its tag was
        // absent.
        return BidRequest.Geo(
            lat = lat,
            lon = lon,
            country = country,
            region = region,
            regionfips104 = regionfips104,
            metro = metro,
            city = city,
            zip = zip,
            type = type,
            accuracy = accuracy,
            lastfix = lastfix,
            ipservice = ipservice,
            utcoffset = utcoffset,
            unknownFields = unknownFields
        )
    }

    /**
     * Only the unknown fields are cleared. Coordinates, city, zip and the other values are copied
     * through unchanged.
     */
    public override fun redact(`value`: BidRequest.Geo): BidRequest.Geo = value.copy(
        unknownFields = ByteString.EMPTY
    )
}
