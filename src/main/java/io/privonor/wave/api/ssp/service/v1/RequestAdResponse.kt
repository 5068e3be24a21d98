/*
 * Defines a proto2 response message on Wire's AndroidMessage. Its required parts are a
 * BidResponse, a request_id string and a Placement, and around them sit optional flags, numbers
 * and nested parameter messages. Each class keeps its fields as read-only properties, compares by
 * value including preserved unknown bytes, caches its hash after the first call and prints only
 * the fields that are set. All wire encoding and decoding goes through each class's companion
 * ADAPTER, and the Parcelable CREATOR is built from that same adapter, so a parcel carries the
 * protobuf encoding. Changed instances come from copy, because newBuilder only throws.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.autostore.v1.Autostore
import io.privonor.wave.api.shared.exchange.v1.Name
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiments.v1.Experiments
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.skoverlay.v1.SKOverlay
import okio.ByteString

/**
 * bid_response, request_id and placement have non-null types and no defaults, so a Kotlin caller
 * cannot construct the message without them. The other fields are nullable and default to null,
 * which stands for absent on the wire and is distinct from false or 0. Tags here run from 1 to 18,
 * each equal to schemaIndex plus one. schemaIndex sets the parameter order of the constructor and
 * copy, while the tag is the wire number that already encoded data depends on. unknownFields
 * carries the bytes of undeclared tags so they survive a decode and re-encode.
 */
public class RequestAdResponse(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ssp.service.v1.BidResponse#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val bid_response: BidResponse,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val request_id: String,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.shared.placement.v1.Placement#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val placement: Placement,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val is_test_user: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.shared.experiment.v1.Experiment#ADAPTER",
    schemaIndex = 4,
  )
  public val experiment: Experiment? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.shared.extra.v1.Extra#ADAPTER",
    schemaIndex = 5,
  )
  public val extra: Extra? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 6,
  )
  public val banner_refresh_rate_seconds: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7,
  )
  public val realistic_testing: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}MintegralParams#ADAPTER",
    schemaIndex = 8,
  )
  public val mintegral: RequestAdResponse.MintegralParams? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}MetaParams#ADAPTER",
    schemaIndex = 9,
  )
  public val meta: RequestAdResponse.MetaParams? = null,
  @field:WireField(
    tag = 11,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}VungleParams#ADAPTER",
    schemaIndex = 10,
  )
  public val vungle: RequestAdResponse.VungleParams? = null,
  @field:WireField(
    tag = 12,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdResponse${'$'}PangleParams#ADAPTER",
    schemaIndex = 11,
  )
  public val pangle: RequestAdResponse.PangleParams? = null,
  @field:WireField(
    tag = 13,
    adapter = "io.privonor.wave.api.shared.experiments.v1.Experiments#ADAPTER",
    schemaIndex = 12,
  )
  public val experiments: Experiments? = null,
  @field:WireField(
    tag = 14,
    adapter = "io.privonor.wave.api.ssp.service.v1.UiOptions#ADAPTER",
    schemaIndex = 13,
  )
  public val ui_options: UiOptions? = null,
  @field:WireField(
    tag = 15,
    adapter = "io.privonor.wave.api.ssp.service.v1.Price#ADAPTER",
    schemaIndex = 14,
  )
  public val price: Price? = null,
  @field:WireField(
    tag = 16,
    adapter = "io.privonor.wave.api.shared.skoverlay.v1.SKOverlay#ADAPTER",
    schemaIndex = 15,
  )
  public val skoverlay: SKOverlay? = null,
  @field:WireField(
    tag = 17,
    adapter = "io.privonor.wave.api.shared.autostore.v1.Autostore#ADAPTER",
    schemaIndex = 16,
  )
  public val autostore: Autostore? = null,
  @field:WireField(
    tag = 18,
    adapter = "io.privonor.wave.api.shared.exchange.v1.Name#ADAPTER",
    schemaIndex = 17,
  )
  public val exchange_name: Name? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdResponse, Nothing>(ADAPTER, unknownFields) {
  // The annotation hides newBuilder from Kotlin source, and the body always throws AssertionError,
  // so no builder exists for this message; derive a changed instance with copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current property, so copy(request_id = "r2") replaces one
  // field and passes the other references through unchanged. The constructor call is positional,
  // so its argument order must stay in step with the constructor's parameter order whenever a
  // field is added, removed or moved.
  public fun copy(
    bid_response: BidResponse = this.bid_response,
    request_id: String = this.request_id,
    placement: Placement = this.placement,
    is_test_user: Boolean? = this.is_test_user,
    experiment: Experiment? = this.experiment,
    extra: Extra? = this.extra,
    banner_refresh_rate_seconds: Long? = this.banner_refresh_rate_seconds,
    realistic_testing: Boolean? = this.realistic_testing,
    mintegral: RequestAdResponse.MintegralParams? = this.mintegral,
    meta: RequestAdResponse.MetaParams? = this.meta,
    vungle: RequestAdResponse.VungleParams? = this.vungle,
    pangle: RequestAdResponse.PangleParams? = this.pangle,
    experiments: Experiments? = this.experiments,
    ui_options: UiOptions? = this.ui_options,
    price: Price? = this.price,
    skoverlay: SKOverlay? = this.skoverlay,
    autostore: Autostore? = this.autostore,
    exchange_name: Name? = this.exchange_name,
    unknownFields: ByteString = this.unknownFields,
  ): RequestAdResponse = RequestAdResponse(bid_response, request_id, placement, is_test_user, experiment, extra, banner_refresh_rate_seconds, realistic_testing, mintegral, meta, vungle, pangle, experiments, ui_options, price, skoverlay, autostore, exchange_name, unknownFields)

  // Returns true at once for the same instance and false for any object that is not a
  // RequestAdResponse. It then compares unknownFields, followed by each field in schema order, and
  // stops at the first difference. Because unknownFields takes part, two messages with equal
  // declared fields but different preserved extra bytes are unequal, and a null is_test_user does
  // not equal false.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (bid_response != other.bid_response) return false
    if (request_id != other.request_id) return false
    if (placement != other.placement) return false
    if (is_test_user != other.is_test_user) return false
    if (experiment != other.experiment) return false
    if (extra != other.extra) return false
    if (banner_refresh_rate_seconds != other.banner_refresh_rate_seconds) return false
    if (realistic_testing != other.realistic_testing) return false
    if (mintegral != other.mintegral) return false
    if (meta != other.meta) return false
    if (vungle != other.vungle) return false
    if (pangle != other.pangle) return false
    if (experiments != other.experiments) return false
    if (ui_options != other.ui_options) return false
    if (price != other.price) return false
    if (skoverlay != other.skoverlay) return false
    if (autostore != other.autostore) return false
    if (exchange_name != other.exchange_name) return false
    return true
  }

  // The inherited hashCode property caches the result, with 0 meaning not yet computed, so a hash
  // that truly comes out as 0 is recomputed on every call. The value starts from unknownFields and
  // folds in each field as result * 37 + field hash, wrapping on Int overflow. A null field adds
  // 0, and a Boolean adds 1231 for true and 1237 for false, so is_test_user null, true and false
  // give three different results.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bid_response.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + placement.hashCode()
      result = result * 37 + is_test_user.hashCode()
      result = result * 37 + experiment.hashCode()
      result = result * 37 + extra.hashCode()
      // A Long hashes as the XOR of its upper and lower 32 bits, so a banner_refresh_rate_seconds
      // of 30 contributes 30 and a null contributes 0.
      result = result * 37 + banner_refresh_rate_seconds.hashCode()
      result = result * 37 + realistic_testing.hashCode()
      result = result * 37 + mintegral.hashCode()
      result = result * 37 + meta.hashCode()
      result = result * 37 + vungle.hashCode()
      result = result * 37 + pangle.hashCode()
      result = result * 37 + experiments.hashCode()
      result = result * 37 + ui_options.hashCode()
      result = result * 37 + price.hashCode()
      result = result * 37 + skoverlay.hashCode()
      result = result * 37 + autostore.hashCode()
      result = result * 37 + exchange_name.hashCode()
      hashCode = result
    }
    return result
  }

  // Collects name=value parts and joins them with ", " inside RequestAdResponse{...}. The three
  // required fields are always listed, and each optional field only when it is non-null.
  // unknownFields are never shown, so two unequal messages can print identically.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bid_response=$bid_response"""
    // request_id goes through sanitize, which escapes characters that could otherwise blend into
    // the comma-and-brace layout; nested messages print through their own toString.
    result += """request_id=${sanitize(request_id)}"""
    result += """placement=$placement"""
    if (is_test_user != null) result += """is_test_user=$is_test_user"""
    if (experiment != null) result += """experiment=$experiment"""
    if (extra != null) result += """extra=$extra"""
    if (banner_refresh_rate_seconds != null) result += """banner_refresh_rate_seconds=$banner_refresh_rate_seconds"""
    if (realistic_testing != null) result += """realistic_testing=$realistic_testing"""
    if (mintegral != null) result += """mintegral=$mintegral"""
    if (meta != null) result += """meta=$meta"""
    if (vungle != null) result += """vungle=$vungle"""
    if (pangle != null) result += """pangle=$pangle"""
    if (experiments != null) result += """experiments=$experiments"""
    if (ui_options != null) result += """ui_options=$ui_options"""
    if (price != null) result += """price=$price"""
    if (skoverlay != null) result += """skoverlay=$skoverlay"""
    if (autostore != null) result += """autostore=$autostore"""
    if (exchange_name != null) result += """exchange_name=$exchange_name"""
    return result.joinToString(prefix = "RequestAdResponse{", separator = ", ", postfix = "}")
  }

  // Carries one required string, placement_id, on tag 1. PangleParams and VungleParams have the
  // same shape, but the class check in equals keeps instances of those types from ever equaling
  // this one, even with identical ids.
  public class MetaParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<MetaParams, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      placement_id: String = this.placement_id,
      unknownFields: ByteString = this.unknownFields,
    ): MetaParams = MetaParams(placement_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MetaParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    /**
     * For MetaParams("a") with empty unknownFields, an empty ByteString hashes to 1 and "a" hashes
     * to 97. The result is 1 * 37 + 97 = 134, which is then cached.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "MetaParams{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<MetaParams> = MetaParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        MetaParams::class,
        Syntax.PROTO_2
      )

      /**
       * The platform's Parcelable mechanism looks up this static CREATOR field by name. It is
       * built from ADAPTER, so a parcel round trip encodes and decodes the same protobuf bytes.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<MetaParams> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Pins the Java serialization version of the class to 0.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Needs two non-null strings, placement_id on tag 1 and unit_id on tag 2, so neither can be left
  // out. Both enter equals, the hash and toString after unknownFields, in that order.
  public class MintegralParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val placement_id: String,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 1,
    )
    public val unit_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<MintegralParams, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      placement_id: String = this.placement_id,
      unit_id: String = this.unit_id,
      unknownFields: ByteString = this.unknownFields,
    ): MintegralParams = MintegralParams(placement_id, unit_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MintegralParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      if (unit_id != other.unit_id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        // With empty unknownFields and both strings set to "a", the result is (1 * 37 + 97) * 37 +
        // 97 = 5055.
        result = result * 37 + unit_id.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      result += """unit_id=${sanitize(unit_id)}"""
      return result.joinToString(prefix = "MintegralParams{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<MintegralParams> = MintegralParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        MintegralParams::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<MintegralParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Another single-string message keyed by placement_id. equals first checks other !is
  // PangleParams, so a MetaParams or VungleParams with the same id is never equal to it.
  public class PangleParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<PangleParams, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      placement_id: String = this.placement_id,
      unknownFields: ByteString = this.unknownFields,
    ): PangleParams = PangleParams(placement_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PangleParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "PangleParams{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PangleParams> = PangleParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        PangleParams::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<PangleParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Single required placement_id again, kept as its own type so the outer message can hold it
  // under tag 11, separately from the other parameter messages, and so equals never matches it
  // against them.
  public class VungleParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0,
    )
    public val placement_id: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<VungleParams, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      placement_id: String = this.placement_id,
      unknownFields: ByteString = this.unknownFields,
    ): VungleParams = VungleParams(placement_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VungleParams) return false
      if (unknownFields != other.unknownFields) return false
      if (placement_id != other.placement_id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + placement_id.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """placement_id=${sanitize(placement_id)}"""
      return result.joinToString(prefix = "VungleParams{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VungleParams> = VungleParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        VungleParams::class,
        Syntax.PROTO_2
      )

      @JvmField
      public val CREATOR: Parcelable.Creator<VungleParams> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Every RequestAdResponse hands this adapter to its AndroidMessage superclass, so encoding,
     * decoding, sizing and redaction of the outer message all run through this one object.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestAdResponse> = RequestAdResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RequestAdResponse::class,
      Syntax.PROTO_2
    )

    /**
     * Parcelable entry point for the outer message, backed by ADAPTER in the same way as the
     * nested CREATOR fields.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RequestAdResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
