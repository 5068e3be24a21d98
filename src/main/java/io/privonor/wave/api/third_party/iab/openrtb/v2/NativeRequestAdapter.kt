/*
 * Converts the native ad request message to and from protobuf bytes. It covers a version string,
 * five enum fields, int32 and uint32 counters and flags, and repeated lists of assets and event
 * trackers, with each nested element handled by its own adapter. decode collects values in locals
 * and builds the NativeRequest once the input ends; encode, encodedSize and the reverse encode
 * cover the same thirteen fields and must agree. Tag 10 is not matched, so it lands with other
 * unknown tags and unrecognized enum numbers in unknownFields, which is written back last. redact
 * reaches into both nested lists as well as dropping unknown fields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

public class NativeRequestAdapter(
  fieldEncoding: FieldEncoding,
  kc: KClass<NativeRequest>,
  syntax: Syntax,
) : ProtoAdapter<NativeRequest>(
  fieldEncoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * The lists start empty, so a message with no tag 6 or 13 decodes to empty lists, while the
   * singular fields stay null.
   */
  public override fun decode(reader: ProtoReader): NativeRequest {
    var ver: String? = null
    var layout: LayoutId? = null
    var adunit: AdUnitId? = null
    var context: ContextType? = null
    var contextsubtype: ContextSubtype? = null
    var plcmttype: PlacementType? = null
    var plcmtcnt: Int? = null
    var seq: Int? = null
    val assets = mutableListOf<NativeRequest.Asset>()
    var aurlsupport: Int? = null
    var durlsupport: Int? = null
    val eventtrackers = mutableListOf<NativeRequest.EventTrackers>()
    var privacy: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ver = ProtoAdapter.STRING.decode(reader)
        // Every enum field falls back the same way: an unrecognized number is kept as an unknown
        // varint under its own tag, and the field keeps its prior value.
        2 -> try {
          layout = LayoutId.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> try {
          adunit = AdUnitId.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> plcmtcnt = ProtoAdapter.INT32.decode(reader)
        5 -> seq = ProtoAdapter.INT32.decode(reader)
        // Each tag-6 occurrence decodes one nested Asset and appends it, so the asset order
        // follows the input.
        6 -> assets.add(NativeRequest.Asset.ADAPTER.decode(reader))
        7 -> try {
          context = ContextType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        8 -> try {
          contextsubtype = ContextSubtype.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        9 -> try {
          plcmttype = PlacementType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // UINT32 yields an Int, so a wire value above Int.MAX_VALUE, such as 4294967295, comes
        // back as -1.
        11 -> aurlsupport = ProtoAdapter.UINT32.decode(reader)
        12 -> durlsupport = ProtoAdapter.UINT32.decode(reader)
        13 -> eventtrackers.add(NativeRequest.EventTrackers.ADAPTER.decode(reader))
        14 -> privacy = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return NativeRequest(
      ver = ver,
      layout = layout,
      adunit = adunit,
      context = context,
      contextsubtype = contextsubtype,
      plcmttype = plcmttype,
      plcmtcnt = plcmtcnt,
      seq = seq,
      assets = assets,
      aurlsupport = aurlsupport,
      durlsupport = durlsupport,
      eventtrackers = eventtrackers,
      privacy = privacy,
      unknownFields = unknownFields
    )
  }

  /**
   * Tags 7 to 9 are written before 4 and 5; decode matches by tag rather than by position, so the
   * output still reads back the same.
   */
  public override fun encode(writer: ProtoWriter, value: NativeRequest) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
    LayoutId.ADAPTER.encodeWithTag(writer, 2, value.layout)
    AdUnitId.ADAPTER.encodeWithTag(writer, 3, value.adunit)
    ContextType.ADAPTER.encodeWithTag(writer, 7, value.context)
    ContextSubtype.ADAPTER.encodeWithTag(writer, 8, value.contextsubtype)
    PlacementType.ADAPTER.encodeWithTag(writer, 9, value.plcmttype)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.plcmtcnt)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.seq)
    NativeRequest.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.assets)
    ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.aurlsupport)
    ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.durlsupport)
    NativeRequest.EventTrackers.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.eventtrackers)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.privacy)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The terms follow encode's order. Each null field contributes zero, and each list adds a tag, a
   * length varint and a body for every element.
   */
  public override fun encodedSize(value: NativeRequest): Int = 
    value.unknownFields.size +
    ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver) +
    LayoutId.ADAPTER.encodedSizeWithTag(2, value.layout) +
    AdUnitId.ADAPTER.encodedSizeWithTag(3, value.adunit) +
    ContextType.ADAPTER.encodedSizeWithTag(7, value.context) +
    ContextSubtype.ADAPTER.encodedSizeWithTag(8, value.contextsubtype) +
    PlacementType.ADAPTER.encodedSizeWithTag(9, value.plcmttype) +
    ProtoAdapter.INT32.encodedSizeWithTag(4, value.plcmtcnt) +
    ProtoAdapter.INT32.encodedSizeWithTag(5, value.seq) +
    NativeRequest.Asset.ADAPTER.asRepeated().encodedSizeWithTag(6, value.assets) +
    ProtoAdapter.UINT32.encodedSizeWithTag(11, value.aurlsupport) +
    ProtoAdapter.UINT32.encodedSizeWithTag(12, value.durlsupport) +
    NativeRequest.EventTrackers.ADAPTER.asRepeated().encodedSizeWithTag(13, value.eventtrackers) +
    ProtoAdapter.UINT32.encodedSizeWithTag(14, value.privacy)

  /**
   * redactElements runs each nested adapter's own redact on every asset and tracker, so their
   * unknown fields are cleared too; the scalar fields here are kept.
   */
  public override fun redact(value: NativeRequest): NativeRequest = value.copy(
    assets = value.assets.redactElements(NativeRequest.Asset.ADAPTER),
    eventtrackers = value.eventtrackers.redactElements(NativeRequest.EventTrackers.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Mirrors encode in reverse, including the order of 7 to 9 before 4 and 5, so both writers
   * produce identical bytes; reordering one without the other makes them diverge.
   */
  public override fun encode(writer: ReverseProtoWriter, value: NativeRequest) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.privacy)
    NativeRequest.EventTrackers.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.eventtrackers)
    ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.durlsupport)
    ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.aurlsupport)
    NativeRequest.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.assets)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.seq)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.plcmtcnt)
    PlacementType.ADAPTER.encodeWithTag(writer, 9, value.plcmttype)
    ContextSubtype.ADAPTER.encodeWithTag(writer, 8, value.contextsubtype)
    ContextType.ADAPTER.encodeWithTag(writer, 7, value.context)
    AdUnitId.ADAPTER.encodeWithTag(writer, 3, value.adunit)
    LayoutId.ADAPTER.encodeWithTag(writer, 2, value.layout)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
  }
}
