/*
 * Converts the CompanionAd message between protobuf bytes and the CompanionAd class. Its only
 * known field is a list of banners under tag 1, and each banner goes through Banner.ADAPTER.
 * encodedSize adds the kept unknown bytes to the banner sizes and must match what encode writes.
 * redact redacts each banner and drops the unknown bytes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Banner
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Video.CompanionAd
import kotlin.reflect.KClass
import okio.ByteString

public class CompanionAdAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<CompanionAd>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video.CompanionAd", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun decode(reader: ProtoReader): CompanionAd {
    val banner = mutableListOf<Banner>()
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // Every tag 1 adds one banner. A message with no tag 1 decodes to an empty list, not null.
        1 -> banner.add(Banner.ADAPTER.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return CompanionAd(
      banner = banner,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: CompanionAd): Unit {
    Banner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.banner)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: CompanionAd): Int {
    var size = value.unknownFields.size
    // An empty banner list adds nothing, so an empty CompanionAd measures only its unknown bytes.
    size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.banner)
    return size
  }

  public override fun redact(`value`: CompanionAd): CompanionAd = value.copy(
    banner = value.banner.redactElements(Banner.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The buffer is written back to front, so the unknown bytes go in first and end up after the
   * banners, matching the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: CompanionAd): Unit {
    writer.writeBytes(value.unknownFields)
    Banner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.banner)
  }
}
