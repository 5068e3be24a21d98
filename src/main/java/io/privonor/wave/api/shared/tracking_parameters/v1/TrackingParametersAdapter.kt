/*
 * Converts TrackingParameters messages to and from the protobuf wire format and strips them for
 * logging, using the Wire runtime. The encoder, size and redaction code delegate each of the
 * fifteen tagged fields to the adapter of that field's type, so nested messages are handled by
 * their own adapters. Encoding comes in two forms, a forward ProtoWriter and a ReverseProtoWriter,
 * which must produce identical bytes. Decoding collects fields in any order, keeps unrecognised
 * tags as unknownFields, and rejects input lacking any of the seven required fields auction, sdk,
 * session, user, device, campaign and app.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL and proto path passed to the superclass identify the message for Any packing and
 * schema lookup, so they must match the .proto declaration.
 */
class TrackingParametersAdapter(
  encoding: FieldEncoding,
  type: KClass<TrackingParameters>,
  syntax: Syntax
) : ProtoAdapter<TrackingParameters>(encoding,
    type, "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters",
    syntax, null, "shared/tracking_parameters/v1/tracking_parameters.proto") {
  /**
   * The total must equal the byte count that encode writes, because Wire uses it to write the
   * length prefix when this message is nested inside another. A null optional field adds nothing,
   * and the field's tag and length bytes are included by encodedSizeWithTag.
   */
  override fun encodedSize(value: TrackingParameters): Int {
    var size = value.unknownFields.size
    size += TrackingParameters.Auction.ADAPTER.encodedSizeWithTag(1, value.auction)
    size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
    size += Session.ADAPTER.encodedSizeWithTag(3, value.session)
    size += User.ADAPTER.encodedSizeWithTag(4, value.user)
    size += BidRequest.Device.ADAPTER.encodedSizeWithTag(5, value.device)
    size += TrackingParameters.Campaign.ADAPTER.encodedSizeWithTag(6, value.campaign)
    size += App.ADAPTER.encodedSizeWithTag(7, value.app)
    size += Placement.ADAPTER.encodedSizeWithTag(8, value.placement)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_test_user)
    size += Experiment.ADAPTER.encodedSizeWithTag(10, value.experiment)
    size += Extra.ADAPTER.encodedSizeWithTag(11, value.extra)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.realistic_testing)
    size += Wrapper.ADAPTER.encodedSizeWithTag(13, value.wrapper)
    size += UA.ADAPTER.encodedSizeWithTag(14, value.ua)
    size += Experiments.ADAPTER.encodedSizeWithTag(15, value.experiments)
    return size
  }

  /**
   * Fields go out in ascending tag order. Optional fields that are null are skipped by
   * encodeWithTag.
   */
  override fun encode(writer: ProtoWriter, `value`: TrackingParameters) {
    TrackingParameters.Auction.ADAPTER.encodeWithTag(writer, 1, value.auction)
    SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
    Session.ADAPTER.encodeWithTag(writer, 3, value.session)
    User.ADAPTER.encodeWithTag(writer, 4, value.user)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
    TrackingParameters.Campaign.ADAPTER.encodeWithTag(writer, 6, value.campaign)
    App.ADAPTER.encodeWithTag(writer, 7, value.app)
    Placement.ADAPTER.encodeWithTag(writer, 8, value.placement)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
    Experiment.ADAPTER.encodeWithTag(writer, 10, value.experiment)
    Extra.ADAPTER.encodeWithTag(writer, 11, value.extra)
    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.realistic_testing)
    Wrapper.ADAPTER.encodeWithTag(writer, 13, value.wrapper)
    UA.ADAPTER.encodeWithTag(writer, 14, value.ua)
    Experiments.ADAPTER.encodeWithTag(writer, 15, value.experiments)
    // Unknown fields captured during decode are written back unchanged after the known fields, so
    // a round trip keeps data from newer schema versions.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end toward the front, so the steps run in the
   * opposite order to the forward encode. Writing unknown fields first and tag 1 last still yields
   * bytes ordered tags 1 to 15 followed by unknown fields.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: TrackingParameters) {
    writer.writeBytes(value.unknownFields)
    Experiments.ADAPTER.encodeWithTag(writer, 15, value.experiments)
    UA.ADAPTER.encodeWithTag(writer, 14, value.ua)
    Wrapper.ADAPTER.encodeWithTag(writer, 13, value.wrapper)
    ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.realistic_testing)
    Extra.ADAPTER.encodeWithTag(writer, 11, value.extra)
    Experiment.ADAPTER.encodeWithTag(writer, 10, value.experiment)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_test_user)
    Placement.ADAPTER.encodeWithTag(writer, 8, value.placement)
    App.ADAPTER.encodeWithTag(writer, 7, value.app)
    TrackingParameters.Campaign.ADAPTER.encodeWithTag(writer, 6, value.campaign)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
    User.ADAPTER.encodeWithTag(writer, 4, value.user)
    Session.ADAPTER.encodeWithTag(writer, 3, value.session)
    SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
    TrackingParameters.Auction.ADAPTER.encodeWithTag(writer, 1, value.auction)
  }

  /**
   * Each field starts as null so that a missing field can be told apart from one that is present
   * with a default value.
   */
  override fun decode(reader: ProtoReader): TrackingParameters {
    var auction: TrackingParameters.Auction? = null
    var sdk: SDK? = null
    var session: Session? = null
    var user: User? = null
    var device: BidRequest.Device? = null
    var campaign: TrackingParameters.Campaign? = null
    var app: App? = null
    var placement: Placement? = null
    var is_test_user: Boolean? = null
    var experiment: Experiment? = null
    var extra: Extra? = null
    var realistic_testing: Boolean? = null
    var wrapper: Wrapper? = null
    var ua: UA? = null
    var experiments: Experiments? = null
    // forEachTag reads tags until the end of this message and returns the bytes of every tag
    // passed to readUnknownField. If a tag appears twice, the later value replaces the earlier one
    // because each branch simply reassigns. The nested messages are not merged.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> auction = TrackingParameters.Auction.ADAPTER.decode(reader)
        2 -> sdk = SDK.ADAPTER.decode(reader)
        3 -> session = Session.ADAPTER.decode(reader)
        4 -> user = User.ADAPTER.decode(reader)
        5 -> device = BidRequest.Device.ADAPTER.decode(reader)
        6 -> campaign = TrackingParameters.Campaign.ADAPTER.decode(reader)
        7 -> app = App.ADAPTER.decode(reader)
        8 -> placement = Placement.ADAPTER.decode(reader)
        // The presence of tag 9 sets is_test_user even when its value is false. A message that
        // omits tag 9 leaves it null.
        9 -> is_test_user = ProtoAdapter.BOOL.decode(reader)
        10 -> experiment = Experiment.ADAPTER.decode(reader)
        11 -> extra = Extra.ADAPTER.decode(reader)
        12 -> realistic_testing = ProtoAdapter.BOOL.decode(reader)
        13 -> wrapper = Wrapper.ADAPTER.decode(reader)
        14 -> ua = UA.ADAPTER.decode(reader)
        15 -> experiments = Experiments.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The required fields are checked in argument order, so the exception names the first one
    // missing. For example, input lacking both sdk and app reports sdk. Optional fields pass
    // through as null when absent.
    return TrackingParameters(
      auction = auction ?: throw missingRequiredFields(auction, "auction"),
      sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
      session = session ?: throw missingRequiredFields(session, "session"),
      user = user ?: throw missingRequiredFields(user, "user"),
      device = device ?: throw missingRequiredFields(device, "device"),
      campaign = campaign ?: throw missingRequiredFields(campaign, "campaign"),
      app = app ?: throw missingRequiredFields(app, "app"),
      placement = placement,
      is_test_user = is_test_user,
      experiment = experiment,
      extra = extra,
      realistic_testing = realistic_testing,
      wrapper = wrapper,
      ua = ua,
      experiments = experiments,
      unknownFields = unknownFields
    )
  }

  /**
   * Required message fields are always redacted through their own adapters. Optional ones are
   * redacted only when present, and a null stays null. The two booleans are copied as they are.
   * Unknown fields are dropped because their contents cannot be inspected for sensitive data.
   */
  override fun redact(`value`: TrackingParameters): TrackingParameters = value.copy(
    auction = TrackingParameters.Auction.ADAPTER.redact(value.auction),
    sdk = SDK.ADAPTER.redact(value.sdk),
    session = Session.ADAPTER.redact(value.session),
    user = User.ADAPTER.redact(value.user),
    device = BidRequest.Device.ADAPTER.redact(value.device),
    campaign = TrackingParameters.Campaign.ADAPTER.redact(value.campaign),
    app = App.ADAPTER.redact(value.app),
    placement = value.placement?.let(Placement.ADAPTER::redact),
    experiment = value.experiment?.let(Experiment.ADAPTER::redact),
    extra = value.extra?.let(Extra.ADAPTER::redact),
    wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
    ua = value.ua?.let(UA.ADAPTER::redact),
    experiments = value.experiments?.let(Experiments.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
