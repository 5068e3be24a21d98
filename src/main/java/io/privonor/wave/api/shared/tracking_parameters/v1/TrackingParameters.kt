/*
 * Holds one read-only proto2 message that gathers an auction's identifiers with the SDK, session,
 * user, device, campaign and app it concerns, plus optional test flags and extras. Two nested
 * messages, Auction and Campaign, follow the same pattern as the outer class and are required
 * fields of it. Each class keeps the bytes it could not map to a known field in unknownFields, and
 * copy, equals and hashCode carry or compare them. Encoding, decoding and Parcelable support all
 * go through the companion ADAPTER, which each constructor hands to the AndroidMessage base.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import okio.ByteString

/**
 * The seven fields without a default (tags 1–7) are REQUIRED and non-null, so a caller must supply
 * all of them. Tags 8–15 default to null, meaning the field is absent. A field's tag is its number
 * in the encoded bytes, and schemaIndex is its position in declaration order.
 */
public class TrackingParameters(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters${'$'}Auction#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val auction: TrackingParameters.Auction,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.sdk.v1.SDK#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val sdk: SDK,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.shared.sdk.v1.Session#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val session: Session,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.user.v1.User#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3,
  )
  public val user: User,
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Device#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4,
  )
  public val device: BidRequest.Device,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters${'$'}Campaign#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 5,
  )
  public val campaign: TrackingParameters.Campaign,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.shared.app.v1.App#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 6,
  )
  public val app: App,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.shared.placement.v1.Placement#ADAPTER",
    schemaIndex = 7,
  )
  public val placement: Placement? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
  )
  public val is_test_user: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.privonor.wave.api.shared.experiment.v1.Experiment#ADAPTER",
    schemaIndex = 9,
  )
  public val experiment: Experiment? = null,
  @field:WireField(
    tag = 11,
    adapter = "io.privonor.wave.api.shared.extra.v1.Extra#ADAPTER",
    schemaIndex = 10,
  )
  public val extra: Extra? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 11,
  )
  public val realistic_testing: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "io.privonor.wave.api.shared.wrapper.v1.Wrapper#ADAPTER",
    schemaIndex = 12,
  )
  public val wrapper: Wrapper? = null,
  @field:WireField(
    tag = 14,
    adapter = "io.privonor.wave.api.shared.ua.v1.UA#ADAPTER",
    schemaIndex = 13,
  )
  public val ua: UA? = null,
  @field:WireField(
    tag = 15,
    adapter = "io.privonor.wave.api.shared.experiments.v1.Experiments#ADAPTER",
    schemaIndex = 14,
  )
  public val experiments: Experiments? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrackingParameters, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError and is hidden from Kotlin callers, so use copy to change a field.
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new message in which every omitted argument keeps this message's value, unknownFields
  // included, so fields this class does not know travel with the copy. For example,
  // copy(is_test_user = true) changes only that flag.
  public fun copy(
    auction: TrackingParameters.Auction = this.auction,
    sdk: SDK = this.sdk,
    session: Session = this.session,
    user: User = this.user,
    device: BidRequest.Device = this.device,
    campaign: TrackingParameters.Campaign = this.campaign,
    app: App = this.app,
    placement: Placement? = this.placement,
    is_test_user: Boolean? = this.is_test_user,
    experiment: Experiment? = this.experiment,
    extra: Extra? = this.extra,
    realistic_testing: Boolean? = this.realistic_testing,
    wrapper: Wrapper? = this.wrapper,
    ua: UA? = this.ua,
    experiments: Experiments? = this.experiments,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingParameters = TrackingParameters(auction, sdk, session, user, device, campaign, app, placement, is_test_user, experiment, extra, realistic_testing, wrapper, ua, experiments, unknownFields)

  // Compares unknownFields first, then every field in declaration order, and stops at the first
  // mismatch. Two messages with the same known fields but different unknown bytes are therefore
  // not equal. Nested messages are compared by their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingParameters) return false
    if (unknownFields != other.unknownFields) return false
    if (auction != other.auction) return false
    if (sdk != other.sdk) return false
    if (session != other.session) return false
    if (user != other.user) return false
    if (device != other.device) return false
    if (campaign != other.campaign) return false
    if (app != other.app) return false
    if (placement != other.placement) return false
    if (is_test_user != other.is_test_user) return false
    if (experiment != other.experiment) return false
    if (extra != other.extra) return false
    if (realistic_testing != other.realistic_testing) return false
    if (wrapper != other.wrapper) return false
    if (ua != other.ua) return false
    if (experiments != other.experiments) return false
    return true
  }

  // Computes the hash once and stores it in the base class's hashCode field, where 0 means not yet
  // computed. A hash that really comes out as 0 is simply recomputed on each call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null giving 0 and Int
      // overflow wrapping silently. For example, an unknownFields hash of 2 and an auction hash of
      // 5 give 2*37+5 = 79 after this line.
      result = result * 37 + auction.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + user.hashCode()
      result = result * 37 + device.hashCode()
      result = result * 37 + campaign.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + placement.hashCode()
      result = result * 37 + is_test_user.hashCode()
      result = result * 37 + experiment.hashCode()
      result = result * 37 + extra.hashCode()
      result = result * 37 + realistic_testing.hashCode()
      result = result * 37 + wrapper.hashCode()
      result = result * 37 + ua.hashCode()
      result = result * 37 + experiments.hashCode()
      hashCode = result
    }
    return result
  }

  // Always lists the seven required fields, then only the optional ones that are set, so absent
  // fields leave no trace. Nested messages print through their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """auction=$auction"""
    result += """sdk=$sdk"""
    result += """session=$session"""
    result += """user=$user"""
    result += """device=$device"""
    result += """campaign=$campaign"""
    result += """app=$app"""
    if (placement != null) result += """placement=$placement"""
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    if (experiment != null) result += """experiment=$experiment"""
    if (extra != null) result += """extra=$extra"""
    if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
    if (wrapper != null) result += """wrapper=$wrapper"""
    if (ua != null) result += """ua=$ua"""
    if (experiments != null) result += """experiments=$experiments"""
    // Produces TrackingParameters{auction=..., sdk=..., ...} with ", " between entries.
    return result.joinToString(prefix = "TrackingParameters{", separator = ", ", postfix = "}")
  }

  // Identifies one auction and the bid in it with four REQUIRED non-null strings at tags 1–4. The
  // timestamp and exchange name are optional and null when absent. Because Auction is required in
  // TrackingParameters, every outer message carries exactly one.
  public class Auction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val id: String,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 1,
    )
    public val bid_id: String,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 2,
    )
    public val imp_id: String,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 3,
    )
    public val bidder_name: String,
    @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
      schemaIndex = 4,
    )
    public val timestamp: Timestamp? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.privonor.wave.api.shared.exchange.v1.Name#ADAPTER",
      schemaIndex = 5,
    )
    public val exchange_name: Name? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Auction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Follows the same rule as the outer copy: omitted arguments, unknownFields included, keep
     * their current values.
     */
    public fun copy(
      id: String = this.id,
      bid_id: String = this.bid_id,
      imp_id: String = this.imp_id,
      bidder_name: String = this.bidder_name,
      timestamp: Timestamp? = this.timestamp,
      exchange_name: Name? = this.exchange_name,
      unknownFields: ByteString = this.unknownFields,
    ): Auction = Auction(id, bid_id, imp_id, bidder_name, timestamp, exchange_name, unknownFields)

    /**
     * Compares unknownFields before the six fields, so differing unknown bytes alone make two
     * auctions unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Auction) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (bid_id != other.bid_id) return false
      if (imp_id != other.imp_id) return false
      if (bidder_name != other.bidder_name) return false
      if (timestamp != other.timestamp) return false
      if (exchange_name != other.exchange_name) return false
      return true
    }

    /**
     * Caches the hash like the outer class. The six fields fold in by result*37 + hash, and a null
     * timestamp or exchange_name adds 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + bid_id.hashCode()
        result = result * 37 + imp_id.hashCode()
        result = result * 37 + bidder_name.hashCode()
        result = result * 37 + timestamp.hashCode()
        result = result * 37 + exchange_name.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Passes the four strings through sanitize, which escapes characters such as commas and braces
     * so that a value cannot be mistaken for the list's own punctuation. timestamp and
     * exchange_name appear only when set.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """bid_id=${sanitize(bid_id)}"""
      result += """imp_id=${sanitize(imp_id)}"""
      result += """bidder_name=${sanitize(bidder_name)}"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (exchange_name != null) result += """exchange_name=$exchange_name"""
      return result.joinToString(prefix = "Auction{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Codec for this message, proto2 and length-delimited on the wire. The constructor hands it
       * to the AndroidMessage base, and CREATOR wraps it.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Auction> = AuctionAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Auction::class,
        Syntax.PROTO_2
      )

      /**
       * Lets Android rebuild an Auction from a Parcel by decoding the bytes written with ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Auction> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Java serialization version id for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // All four strings are optional and null when absent. An empty Campaign is therefore valid, even
  // though the outer message requires the Campaign itself.
  public class Campaign(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val creative_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
    )
    public val language: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
    )
    public val app_bundle: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Campaign, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep their current values, and passing null clears a string.
     */
    public fun copy(
      id: String? = this.id,
      creative_id: String? = this.creative_id,
      language: String? = this.language,
      app_bundle: String? = this.app_bundle,
      unknownFields: ByteString = this.unknownFields,
    ): Campaign = Campaign(id, creative_id, language, app_bundle, unknownFields)

    /**
     * Checks the unknown bytes first, then the four strings in order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Campaign) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (creative_id != other.creative_id) return false
      if (language != other.language) return false
      if (app_bundle != other.app_bundle) return false
      return true
    }

    /**
     * Caches the hash after the first non-zero result. With every string null, only the
     * unknownFields hash remains, multiplied by 37 four times: a hash of 2 gives 2*1874161 =
     * 3748322.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + creative_id.hashCode()
        result = result * 37 + language.hashCode()
        result = result * 37 + app_bundle.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the strings that are set, each through sanitize. With none set, the result is
     * Campaign{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=${sanitize(id)}"""
      if (creative_id != null) result += """creative_id=${sanitize(creative_id)}"""
      if (language != null) result += """language=${sanitize(language)}"""
      if (app_bundle != null) result += """app_bundle=${sanitize(app_bundle)}"""
      return result.joinToString(prefix = "Campaign{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Codec for Campaign, handed to the AndroidMessage base and wrapped by CREATOR.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Campaign> = CampaignAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Campaign::class,
        Syntax.PROTO_2
      )

      /**
       * Rebuilds a Campaign from a Parcel through ADAPTER.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Campaign> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Codec for the outer message. Auction and Campaign are encoded through their own ADAPTERs,
     * which the field annotations above name by path.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingParameters> = TrackingParametersAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TrackingParameters::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a TrackingParameters from a Parcel through ADAPTER, nested messages included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TrackingParameters> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
