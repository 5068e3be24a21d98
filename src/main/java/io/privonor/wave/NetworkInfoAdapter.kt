/*
 * Serializes and parses NetworkInfo protobuf messages with Wire, mapping tags 1 to 5 to mediation
 * network, dsp, placement id, placement type and mediation id. encodedSize, both encode methods
 * and decode must agree on the same tags and wire types, and each keeps unknown fields so a decode
 * and re-encode round trip does not drop them.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.external_events.network_info.v1.MediationNetworkName
import io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo
import io.privonor.wave.api.shared.placement.v1.PlacementType
import kotlin.reflect.KClass
import okio.ByteString

/** Wire adapter for [NetworkInfo]. */
internal class NetworkInfoAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax) :
    ProtoAdapter<NetworkInfo>(encoding, kc, "type.googleapis.com/shared.external_events.network_info.v1.NetworkInfo", syntax, null, "shared/external_events/network_info/v1/network_info.proto") {

    /**
     * Must match exactly what encode writes, because Wire uses this size for length prefixes. A
     * null field adds nothing; for example mediation_id = 5 adds 2 bytes, one key byte for tag 5
     * as a varint and one value byte.
     */
    override fun encodedSize(value: NetworkInfo): Int {
        var size = value.unknownFields.size
        size +=  MediationNetworkName.ADAPTER.encodedSizeWithTag(1, value.mediation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dsp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.placement_id)
        size += PlacementType.ADAPTER.encodedSizeWithTag(4, value.placement_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.mediation_id)
        return size
    }

    /**
     * Forward writer: fields go out in ascending tag order, followed by the preserved unknown
     * field bytes.
     */
    override fun encode(writer: ProtoWriter, value: NetworkInfo) {
        MediationNetworkName.ADAPTER.encodeWithTag(writer, 1, value.mediation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dsp)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
        PlacementType.ADAPTER.encodeWithTag(writer, 4, value.placement_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.mediation_id)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
     * encode and yield the same byte layout: tag 1 first, unknown fields last.
     */
    override fun encode(writer: ReverseProtoWriter, value: NetworkInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.mediation_id)
        PlacementType.ADAPTER.encodeWithTag(writer, 4, value.placement_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dsp)
        MediationNetworkName.ADAPTER.encodeWithTag(writer, 1, value.mediation)
    }

    override fun decode(reader: ProtoReader): NetworkInfo {
        var mediation: MediationNetworkName? = null
        var dsp: String? = null
        var placement_id: String? = null
        var placement_type: PlacementType? = null
        var mediation_id: Int? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields so unknown
        // fields collected in this loop are attached to the result.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of the message; fields never seen stay null in the
            // built NetworkInfo.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> try {
                    mediation = MediationNetworkName.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                    // An enum number with no matching constant is kept as a VARINT unknown field
                    // instead of failing the decode, so re-encoding still writes it.
                    reader.addUnknownField(
                        tag,
                        FieldEncoding.VARINT,
                        e.value.toLong(),
                    )
                }
                2 -> dsp = ProtoAdapter.STRING.decode(reader)
                3 -> placement_id = ProtoAdapter.STRING.decode(reader)
                4 -> try {
                    placement_type = PlacementType.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                    // Same handling for unrecognized placement type numbers.
                    reader.addUnknownField(
                        tag,
                        FieldEncoding.VARINT,
                        e.value.toLong(),
                    )
                }
                5 -> mediation_id = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return NetworkInfo(mediation, dsp, placement_id, placement_type, mediation_id,unknownFields = reader.endMessageAndGetUnknownFields(token))
    }

    /**
     * Redaction only clears unknown fields; every known field is copied unchanged.
     */
    override fun redact(value: NetworkInfo): NetworkInfo = value.copy(
        unknownFields = ByteString.EMPTY,
    )
}
