/*
 * Converts BidRequest.Imp.Pmp messages to and from protobuf bytes; each message holds a uint32
 * private_auction field and a repeated list of Deal messages. Each Deal is decoded, encoded, sized
 * and redacted by the Deal adapter, so this adapter only frames the deals under tag 2. redact
 * clears the unknown bytes both here and inside every deal.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

class PmpAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<BidRequest.Imp.Pmp>,
    syntax: Syntax
) : ProtoAdapter<BidRequest.Imp.Pmp>(
    fieldEncoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp",
    syntax,
    null,
    "third_party/iab/openrtb/v2/core.proto"
) {

    override fun decode(reader: ProtoReader): BidRequest.Imp.Pmp {
        var privateAuction: Int? = null
        // Each tag-2 occurrence appends one Deal, so the list keeps the input order, and input
        // without any deals yields an empty list.
        val deals = mutableListOf<BidRequest.Imp.Pmp.Deal>()

        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // A repeated tag 1 overwrites the earlier value, so the last one wins.
                1 -> privateAuction = ProtoAdapter.UINT32.decode(reader)
                2 -> deals.add(BidRequest.Imp.Pmp.Deal.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return BidRequest.Imp.Pmp(
            private_auction = privateAuction,
            deals = deals,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: BidRequest.Imp.Pmp) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.private_auction)
        // asRepeated writes every deal as its own tag-2 entry, so an empty list writes nothing.
        BidRequest.Imp.Pmp.Deal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deals)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: BidRequest.Imp.Pmp): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.private_auction)
        // The repeated size sums each deal's key, length prefix and body, so it must use the same
        // adapter as encode.
        size += BidRequest.Imp.Pmp.Deal.ADAPTER.asRepeated().encodedSizeWithTag(2, value.deals)
        return size
    }

    override fun redact(value: BidRequest.Imp.Pmp): BidRequest.Imp.Pmp = value.copy(
        deals = value.deals.redactElements(BidRequest.Imp.Pmp.Deal.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    /**
     * The reverse writer fills from the end, so fields go in the opposite order to the forward
     * encode; the output bytes read private_auction, then deals, then the unknown bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: BidRequest.Imp.Pmp) {
        writer.writeBytes(value.unknownFields)
        BidRequest.Imp.Pmp.Deal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.deals)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.private_auction)
    }

}
