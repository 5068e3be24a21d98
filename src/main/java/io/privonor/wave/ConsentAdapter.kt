/*
 * Converts Consent messages to and from protobuf bytes with Wire: tc_string, four boolean flags
 * and the int-to-boolean map additional_vendors, under tags 1 to 6. encodedSize, both encode
 * methods and decode must use the same tag for each field. Tags the adapter does not know are kept
 * as unknownFields and written back out.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.ssp.service.v1.Consent

import kotlin.reflect.KClass

import okio.ByteString

public class ConsentAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<Consent>,
  syntax: Syntax,
) : ProtoAdapter<Consent>(fieldEncoding, messageType,
    "type.googleapis.com/ssp.service.v1.Consent", syntax, null,
    "ssp/service/v1/consent.proto") {
  /**
   * Built on first use, then reused for tag 3 by every call.
   */
  private val mapAdapter by lazy{
      IntBoolMapAdapterProvider()
  }

  public override fun encodedSize(`value`: Consent): Int {
    // Each field adds its key and value, and a null one adds nothing: gdpr_applies = true adds 2
    // bytes, and tc_string = "abc" adds 5 (key, length, three bytes).
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1,
        value.tc_string)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
        value.gdpr_applies)
    size += mapAdapter.encodedSizeWithTag(3,
        value.additional_vendors)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
        value.coppa)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
        value.do_not_sell)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
        value.has_user_consent)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Consent): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tc_string)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gdpr_applies)
    mapAdapter.encodeWithTag(writer, 3, value.additional_vendors)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.coppa)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.do_not_sell)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_user_consent)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Consent): Unit {
    // A reverse writer fills from the end, so fields go from last to first to match the byte order
    // of the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_user_consent)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.do_not_sell)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.coppa)
    mapAdapter.encodeWithTag(writer, 3, value.additional_vendors)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gdpr_applies)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tc_string)
  }

  public override fun decode(reader: ProtoReader): Consent {
    var tc_string: String? = null
    var gdpr_applies: Boolean? = null
    var coppa: Boolean? = null
    var do_not_sell: Boolean? = null
    var has_user_consent: Boolean? = null
    val additional_vendors = mutableMapOf<Int, Boolean>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> tc_string = ProtoAdapter.STRING.decode(reader)
        2 -> gdpr_applies = ProtoAdapter.BOOL.decode(reader)
        // Tag 3 can repeat and each occurrence is merged in; a later key wins, so {7: true}
        // followed by {7: false} gives {7: false}.
        3 -> additional_vendors.putAll(mapAdapter.decode(reader))
        4 -> coppa = ProtoAdapter.BOOL.decode(reader)
        5 -> do_not_sell = ProtoAdapter.BOOL.decode(reader)
        6 -> has_user_consent = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Tags that never appeared leave their field null and the map empty.
    return Consent(
      tc_string = tc_string,
      gdpr_applies = gdpr_applies,
      additional_vendors = additional_vendors,
      coppa = coppa,
      do_not_sell = do_not_sell,
      has_user_consent = has_user_consent,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknownFields is cleared; every known field is kept.
   */
  public override fun redact(`value`: Consent): Consent = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
