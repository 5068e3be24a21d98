/*
 * Converts BidRequest.Source.SourceExt.Schain.Node messages to and from protobuf bytes: five
 * string fields, the int32 hp and an AnyMessage ext under tags 1 to 7. decode collects each tag
 * into a local and then builds the node, failing if asi, sid or hp never arrived. Both encoders,
 * encodedSize and decode share the same tag numbers, so a tag change must be made in all four.
 * redact clears the unknown bytes and passes ext to the AnyMessage adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import kotlin.reflect.KClass

class SchainNodeAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<BidRequest.Source.SourceExt.Schain.Node>,
    syntax: Syntax
) : ProtoAdapter<BidRequest.Source.SourceExt.Schain.Node>(
    fieldEncoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source.SourceExt.Schain.Node",
    syntax,
    null,
    "third_party/iab/openrtb/v2/core.proto"
) {

    override fun decode(reader: ProtoReader): BidRequest.Source.SourceExt.Schain.Node {
        var asi: String? = null
        var sid: String? = null
        var rid: String? = null
        var name: String? = null
        var domain: String? = null
        var hp: Int? = null
        var ext: AnyMessage? = null

        // A tag outside 1 to 7 is stored in unknownFields and later written back unchanged, and a
        // repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> asi = ProtoAdapter.STRING.decode(reader)
                2 -> sid = ProtoAdapter.STRING.decode(reader)
                3 -> rid = ProtoAdapter.STRING.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                5 -> domain = ProtoAdapter.STRING.decode(reader)
                6 -> hp = ProtoAdapter.INT32.decode(reader)
                // ext is decoded as an AnyMessage, which holds a type URL and the packed bytes of
                // another message; it is not unpacked here.
                7 -> ext = AnyMessage.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The check runs only after the whole message has been read, so a node missing asi, sid or
        // hp throws even when every other field decoded. rid, name, domain and ext may stay null.
        return BidRequest.Source.SourceExt.Schain.Node(
            asi = asi ?: throw missingRequiredFields(asi, "asi"),
            sid = sid ?: throw missingRequiredFields(sid, "sid"),
            hp = hp ?: throw missingRequiredFields(hp, "hp"),
            rid = rid,
            name = name,
            domain = domain,
            ext = ext,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: BidRequest.Source.SourceExt.Schain.Node) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asi)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.domain)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.hp)
        AnyMessage.ADAPTER.encodeWithTag(writer, 7, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Each null optional field adds zero. For asi "ab", sid "1" and hp 1, tag 1 costs 1 key + 1
     * length + 2 = 4, tag 2 costs 3 and tag 6 costs 1 key + 1 varint byte = 2, for 9 bytes before
     * the unknown bytes.
     */
    override fun encodedSize(value: BidRequest.Source.SourceExt.Schain.Node): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asi)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.rid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.domain)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.hp)
        size += AnyMessage.ADAPTER.encodedSizeWithTag(7, value.ext)
        return size
    }

    /**
     * The nested ext is redacted by its own adapter, and a null ext stays null.
     */
    override fun redact(value: BidRequest.Source.SourceExt.Schain.Node): BidRequest.Source.SourceExt.Schain.Node = value.copy(
        ext = value.ext?.let { AnyMessage.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

    /**
     * Writes the unknown bytes first and then tags in descending order, because the reverse writer
     * prepends and the result must read tags 1 to 7 and then the unknown bytes, like the forward
     * encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: BidRequest.Source.SourceExt.Schain.Node) {
        writer.writeBytes(value.unknownFields)
        AnyMessage.ADAPTER.encodeWithTag(writer, 7, value.ext)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.hp)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asi)
    }

}
