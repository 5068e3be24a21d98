/*
 * Reads and writes RequestAdResponse protobuf messages, an envelope of 18 tagged fields.
 * bid_response (1), request_id (2) and placement (3) must be present, and the rest are optional.
 * decode gathers each tag into a local and builds the message once the reader reports end of
 * input. encode and the reverse-writer encode produce the same byte order, and encodedSize must
 * total exactly what they write. redact rebuilds the message with nested messages passed through
 * their own adapters and unknown bytes dropped. Nested types such as BidResponse or
 * MintegralParams are handled by their ADAPTER objects.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.autostore.v1.Autostore
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.skoverlay.v1.SKOverlay
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.MetaParams
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.MintegralParams
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.PangleParams
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.VungleParams
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL string and the proto path name this message to the Wire runtime. Field encoding,
 * class and syntax are supplied by the caller.
 */
class RequestAdResponseAdapter(fieldEncoding: FieldEncoding, kotlinClass:KClass<*>, syntax:Syntax):ProtoAdapter<RequestAdResponse> (fieldEncoding, kotlinClass, "type.googleapis.com/ssp.service.v1.RequestAdResponse", syntax, null, "ssp/service/v1/service.proto") {
override fun decode(reader:ProtoReader):RequestAdResponse {
  val unknownFields = reader.beginMessage()
  // Every field starts null so that absence can be told apart from a default value. Only the three
  // required fields are checked after the loop.
  var bid_response: BidResponse? = null
  var request_id: String? = null
  var placement: Placement? = null
  var is_test_user: Boolean? = null
  var experiment: Experiment? = null
  var extra: Extra? = null
  var banner_refresh_rate_seconds: Long? = null
  var realistic_testing: Boolean? = null
  // mintegral, meta, vungle and pangle are separate optional fields, and nothing in this decoder
  // stops more than one of them from being set.
  var mintegral: MintegralParams? = null
  var meta: MetaParams? = null
  var vungle: VungleParams? = null
  var pangle: PangleParams? = null
  var experiments: Experiments? = null
  var ui_options: UiOptions? = null
  var price: Price? = null
  var skoverlay: SKOverlay? = null
  var autostore: Autostore? = null
  var exchange_name: Name? = null
  // Each pass reads one tag. A repeated tag overwrites the earlier value, so for nested messages
  // the last occurrence replaces the earlier ones rather than merging with them.
  while(true) {
    val nextTag = reader.nextTag()
    when(nextTag) {
      -1 -> break
      // Nested messages are decoded through their own ADAPTER, which consumes the payload
      // belonging to the current tag.
      1 -> bid_response = BidResponse.ADAPTER.decode(reader)
      2 -> request_id = ProtoAdapter.STRING.decode(reader)
      3 -> placement = Placement.ADAPTER.decode(reader)
      4 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
      5 -> experiment = Experiment.ADAPTER.decode(reader)
      6 -> extra = Extra.ADAPTER.decode(reader)
      // INT64 reads the varint as a signed 64-bit value, so a negative refresh rate is accepted as
      // is.
      7 -> banner_refresh_rate_seconds = ProtoAdapter.INT64.decode(reader)
      8 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
      9 -> mintegral = MintegralParams.ADAPTER.decode(reader)
      10 -> meta = MetaParams.ADAPTER.decode(reader)
      11 -> vungle = VungleParams.ADAPTER.decode(reader)
      12 -> pangle = PangleParams.ADAPTER.decode(reader)
      13 -> experiments = Experiments.ADAPTER.decode(reader)
      14 -> ui_options = UiOptions.ADAPTER.decode(reader)
      15 -> price = Price.ADAPTER.decode(reader)
      16 -> skoverlay = SKOverlay.ADAPTER.decode(reader)
      17 -> autostore = Autostore.ADAPTER.decode(reader)
      // Field 18 is an enum. A number with no Name constant is stored as a varint unknown field,
      // so it is written back out by encode, while exchange_name keeps its prior value, null if
      // none was read.
      18 -> try
                    {
                exchange_name = Name.ADAPTER.decode(reader)
            }
            catch (e:ProtoAdapter.EnumConstantNotFoundException)
                    {
                // unknown enum values are kept as unknown fields
                reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
      else -> reader.readUnknownField(nextTag)
    }
  }
  // This must run after the loop. It closes the message opened by beginMessage and returns the
  // bytes of every field passed to readUnknownField or addUnknownField.
  val unknownFieldsAndGetUnknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
  // Required fields are checked in argument order, so a stream holding only request_id fails on
  // bid_response and never reports placement. Optional fields stay null when absent.
  return RequestAdResponse(bid_response?:throw missingRequiredFields(bid_response, "bid_response"), request_id?:throw missingRequiredFields(request_id, "request_id"), placement?:throw missingRequiredFields(placement, "placement"), is_test_user, experiment, extra, banner_refresh_rate_seconds, realistic_testing, mintegral, meta, vungle, pangle, experiments, ui_options, price, skoverlay, autostore, exchange_name, unknownFieldsAndGetUnknownFields)
}
override fun encode(protoWriter:ProtoWriter, requestAdResponse:RequestAdResponse) {
  // encodeWithTag writes nothing for a null value, so absent optional fields add no bytes. The
  // required fields are non-null properties and are always written.
  BidResponse.ADAPTER.encodeWithTag(protoWriter, 1, requestAdResponse.bid_response)
  ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, requestAdResponse.request_id)
  Placement.ADAPTER.encodeWithTag(protoWriter, 3, requestAdResponse.placement)
  ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, requestAdResponse.is_test_user)
  Experiment.ADAPTER.encodeWithTag(protoWriter, 5, requestAdResponse.experiment)
  Extra.ADAPTER.encodeWithTag(protoWriter, 6, requestAdResponse.extra)
  ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, requestAdResponse.banner_refresh_rate_seconds)
  ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, requestAdResponse.realistic_testing)
  // Tags 13 to 18 are written before tags 9 to 12. Protobuf readers accept fields in any order,
  // and the reverse encode produces this same order.
  Experiments.ADAPTER.encodeWithTag(protoWriter, 13, requestAdResponse.experiments)
  UiOptions.ADAPTER.encodeWithTag(protoWriter, 14, requestAdResponse.ui_options)
  Price.ADAPTER.encodeWithTag(protoWriter, 15, requestAdResponse.price)
  SKOverlay.ADAPTER.encodeWithTag(protoWriter, 16, requestAdResponse.skoverlay)
  Autostore.ADAPTER.encodeWithTag(protoWriter, 17, requestAdResponse.autostore)
  Name.ADAPTER.encodeWithTag(protoWriter, 18, requestAdResponse.exchange_name)
  MintegralParams.ADAPTER.encodeWithTag(protoWriter, 9, requestAdResponse.mintegral)
  MetaParams.ADAPTER.encodeWithTag(protoWriter, 10, requestAdResponse.meta)
  VungleParams.ADAPTER.encodeWithTag(protoWriter, 11, requestAdResponse.vungle)
  PangleParams.ADAPTER.encodeWithTag(protoWriter, 12, requestAdResponse.pangle)
  // Unknown bytes are appended after all known fields, which matches where the reverse encode
  // places them.
  protoWriter.writeBytes(requestAdResponse.unknownFields)
}
override fun encodedSize(requestAdResponse:RequestAdResponse):Int {
  // The total starts from the retained unknown bytes and adds each tagged field's size. Any field
  // added to or removed from encode must be mirrored here, or callers that size nested or
  // length-prefixed output will get a wrong length.
  var encodedSize:Int = requestAdResponse.unknownFields.size
  encodedSize += BidResponse.ADAPTER.encodedSizeWithTag(1, requestAdResponse.bid_response)
  encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(2, requestAdResponse.request_id)
  encodedSize += Placement.ADAPTER.encodedSizeWithTag(3, requestAdResponse.placement)
  encodedSize += ProtoAdapter.BOOL.encodedSizeWithTag(4, requestAdResponse.is_test_user)
  encodedSize += Experiment.ADAPTER.encodedSizeWithTag(5, requestAdResponse.experiment)
  encodedSize += Extra.ADAPTER.encodedSizeWithTag(6, requestAdResponse.extra)
  encodedSize += ProtoAdapter.INT64.encodedSizeWithTag(7, requestAdResponse.banner_refresh_rate_seconds)
  encodedSize += ProtoAdapter.BOOL.encodedSizeWithTag(8, requestAdResponse.realistic_testing)
  encodedSize += MintegralParams.ADAPTER.encodedSizeWithTag(9, requestAdResponse.mintegral)
  encodedSize += MetaParams.ADAPTER.encodedSizeWithTag(10, requestAdResponse.meta)
  encodedSize += VungleParams.ADAPTER.encodedSizeWithTag(11, requestAdResponse.vungle)
  encodedSize += PangleParams.ADAPTER.encodedSizeWithTag(12, requestAdResponse.pangle)
  encodedSize += Experiments.ADAPTER.encodedSizeWithTag(13, requestAdResponse.experiments)
  encodedSize += UiOptions.ADAPTER.encodedSizeWithTag(14, requestAdResponse.ui_options)
  encodedSize += Price.ADAPTER.encodedSizeWithTag(15, requestAdResponse.price)
  encodedSize += SKOverlay.ADAPTER.encodedSizeWithTag(16, requestAdResponse.skoverlay)
  encodedSize += Autostore.ADAPTER.encodedSizeWithTag(17, requestAdResponse.autostore)
  // Null optional fields contribute 0, so a response with only the three required fields sizes to
  // their three tagged encodings plus any unknown bytes.
  return Name.ADAPTER.encodedSizeWithTag(18, requestAdResponse.exchange_name) + encodedSize
}
override fun redact(requestAdResponse:RequestAdResponse):RequestAdResponse {
  // The required nested messages are never null, so they go straight to their adapters' redact
  // without a null check.
  val redactElements_bid_response:BidResponse = BidResponse.ADAPTER.redact(requestAdResponse.bid_response)
  val redactElements_placement:Placement = Placement.ADAPTER.redact(requestAdResponse.placement)
  // Each optional nested message is redacted only when present, and null stays null, so redaction
  // never adds a field.
  val redactElements_experiment = requestAdResponse.experiment
  val redactElements_experiment2:Experiment?
  if(redactElements_experiment !=  null) {
    redactElements_experiment2 = Experiment.ADAPTER.redact(redactElements_experiment)
  }
  else {
    redactElements_experiment2 = null
  }
  val redactElements_extra = requestAdResponse.extra
  val redactElements_extra2:Extra?
  if(redactElements_extra !=  null) {
    redactElements_extra2 = Extra.ADAPTER.redact(redactElements_extra)
  }
  else {
    redactElements_extra2 = null
  }
  val redactElements_mintegral = requestAdResponse.mintegral
  val redactElements_mintegral2:MintegralParams?
  if(redactElements_mintegral !=  null) {
    redactElements_mintegral2 = MintegralParams.ADAPTER.redact(redactElements_mintegral)
  }
  else {
    redactElements_mintegral2 = null
  }
  val redactElements_meta = requestAdResponse.meta
  val redactElements_meta2:MetaParams?
  if(redactElements_meta !=  null) {
    redactElements_meta2 = MetaParams.ADAPTER.redact(redactElements_meta)
  }
  else {
    redactElements_meta2 = null
  }
  val redactElements_vungle = requestAdResponse.vungle
  val redactElements_vungle2:VungleParams?
  if(redactElements_vungle !=  null) {
    redactElements_vungle2 = VungleParams.ADAPTER.redact(redactElements_vungle)
  }
  else {
    redactElements_vungle2 = null
  }
  val redactElements_pangle = requestAdResponse.pangle
  val redactElements_pangle2:PangleParams?
  if(redactElements_pangle !=  null) {
    redactElements_pangle2 = PangleParams.ADAPTER.redact(redactElements_pangle)
  }
  else {
    redactElements_pangle2 = null
  }
  val redactElements_experiments = requestAdResponse.experiments
  val redactElements_experiments2:Experiments?
  if(redactElements_experiments !=  null) {
    redactElements_experiments2 = Experiments.ADAPTER.redact(redactElements_experiments)
  }
  else {
    redactElements_experiments2 = null
  }
  val redactElements_ui_options = requestAdResponse.ui_options
  val redactElements_ui_options2:UiOptions?
  if(redactElements_ui_options !=  null) {
    redactElements_ui_options2 = UiOptions.ADAPTER.redact(redactElements_ui_options)
  }
  else {
    redactElements_ui_options2 = null
  }
  val redactElements_price = requestAdResponse.price
  val redactElements_price2:Price?
  if(redactElements_price !=  null) {
    redactElements_price2 = Price.ADAPTER.redact(redactElements_price)
  }
  else {
    redactElements_price2 = null
  }
  val redactElements_skoverlay = requestAdResponse.skoverlay
  val redactElements_skoverlay2:SKOverlay?
  if(redactElements_skoverlay !=  null) {
    redactElements_skoverlay2 = SKOverlay.ADAPTER.redact(redactElements_skoverlay)
  }
  else {
    redactElements_skoverlay2 = null
  }
  val redactElements_autostore = requestAdResponse.autostore
  val redactElements_autostore2:Autostore?
  if(redactElements_autostore !=  null) {
    redactElements_autostore2 = Autostore.ADAPTER.redact(redactElements_autostore)
  }
  else {
    redactElements_autostore2 = null
  }
  // Scalar and enum fields (request_id, is_test_user, banner_refresh_rate_seconds,
  // realistic_testing and exchange_name) are copied unchanged. Only nested messages and the
  // unknown bytes are replaced, so an unrecognized exchange_name number kept as an unknown field
  // is dropped as well.
  return requestAdResponse.copy(bid_response = redactElements_bid_response, placement = redactElements_placement, experiment = redactElements_experiment2, extra = redactElements_extra2, mintegral = redactElements_mintegral2, meta = redactElements_meta2, vungle = redactElements_vungle2, pangle = redactElements_pangle2, experiments = redactElements_experiments2, ui_options = redactElements_ui_options2, price = redactElements_price2, skoverlay = redactElements_skoverlay2, autostore = redactElements_autostore2, unknownFields = ByteString.EMPTY)
}
override fun encode(reverseProtoWriter:ReverseProtoWriter, requestAdResponse:RequestAdResponse) {
  // The reverse writer builds its output from the end, so these calls run in the exact opposite
  // order of the forward encode. The unknown bytes go first and tag 1 goes last, which yields tags
  // 1 to 8, then 13 to 18, then 9 to 12, then the unknown bytes.
  reverseProtoWriter.writeBytes(requestAdResponse.unknownFields)
  PangleParams.ADAPTER.encodeWithTag(reverseProtoWriter, 12, requestAdResponse.pangle)
  VungleParams.ADAPTER.encodeWithTag(reverseProtoWriter, 11, requestAdResponse.vungle)
  MetaParams.ADAPTER.encodeWithTag(reverseProtoWriter, 10, requestAdResponse.meta)
  MintegralParams.ADAPTER.encodeWithTag(reverseProtoWriter, 9, requestAdResponse.mintegral)
  // Tag 18 comes right after tag 9 here because, in the forward order, tags 9 to 12 follow tag 18.
  Name.ADAPTER.encodeWithTag(reverseProtoWriter, 18, requestAdResponse.exchange_name)
  Autostore.ADAPTER.encodeWithTag(reverseProtoWriter, 17, requestAdResponse.autostore)
  SKOverlay.ADAPTER.encodeWithTag(reverseProtoWriter, 16, requestAdResponse.skoverlay)
  Price.ADAPTER.encodeWithTag(reverseProtoWriter, 15, requestAdResponse.price)
  UiOptions.ADAPTER.encodeWithTag(reverseProtoWriter, 14, requestAdResponse.ui_options)
  Experiments.ADAPTER.encodeWithTag(reverseProtoWriter, 13, requestAdResponse.experiments)
  ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 8, requestAdResponse.realistic_testing)
  ProtoAdapter.INT64.encodeWithTag(reverseProtoWriter, 7, requestAdResponse.banner_refresh_rate_seconds)
  Extra.ADAPTER.encodeWithTag(reverseProtoWriter, 6, requestAdResponse.extra)
  Experiment.ADAPTER.encodeWithTag(reverseProtoWriter, 5, requestAdResponse.experiment)
  ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 4, requestAdResponse.is_test_user)
  Placement.ADAPTER.encodeWithTag(reverseProtoWriter, 3, requestAdResponse.placement)
  ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, requestAdResponse.request_id)
  // bid_response is written last, so it lands first in the finished buffer.
  BidResponse.ADAPTER.encodeWithTag(reverseProtoWriter, 1, requestAdResponse.bid_response)
}
}
