/*
 * Immutable proto2 request message with a required App under tag 1 and eight optional fields under
 * tags 2 to 9. Those optional fields are device, regs, user, test, banner, id, source and
 * bidfloor. Serialization goes through the BidRequestAdapter held in ADAPTER, and Parcelable
 * support is built on that adapter via CREATOR. equals, hashCode and toString each walk the fields
 * in tag order, and unknown-field bytes take part in equality and hashing.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.BidRequestAdapter
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Device
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Regs
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Source
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * app is a non-null parameter, so a BidRequest cannot be built without it. Every other field
 * defaults to null, meaning not set, and the schemaIndex values 0 to 8 follow tags 1 to 9.
 */
class BidRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.app.v1.App#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val app: App,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Device#ADAPTER",
    schemaIndex = 1,
  )
  val device: Device? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Regs#ADAPTER",
    schemaIndex = 2,
  )
  val regs: Regs? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.user.v1.User#ADAPTER",
    schemaIndex = 3,
  )
  val user: User? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  val test: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.ssp.service.v1.Banner#ADAPTER",
    schemaIndex = 5,
  )
  val banner: Banner? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  val id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest${'$'}Source#ADAPTER",
    schemaIndex = 7,
  )
  val source: Source? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 8,
  )
  val bidfloor: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so changes go through copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every argument defaults to this instance's value, so copy(bidfloor = 1.5) changes only the
  // floor and keeps app, the nested messages and the unknown fields.
  fun copy(
    app: App = this.app,
    device: Device? = this.device,
    regs: Regs? = this.regs,
    user: User? = this.user,
    test: Boolean? = this.test,
    banner: Banner? = this.banner,
    id: String? = this.id,
    source: Source? = this.source,
    bidfloor: Double? = this.bidfloor,
    unknownFields: ByteString = this.unknownFields,
  ): BidRequest = BidRequest(app, device, regs, user, test, banner, id, source, bidfloor, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidRequest) return false
    // Unknown fields are checked before the typed fields, and nested messages such as app, device
    // and user are compared through their own equals.
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    if (device != other.device) return false
    if (regs != other.regs) return false
    if (user != other.user) return false
    if (test != other.test) return false
    if (banner != other.banner) return false
    if (id != other.id) return false
    if (source != other.source) return false
    if (bidfloor != other.bidfloor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in super.hashCode, and a cached 0 counts as not yet computed. Each step
    // multiplies the running value by 37 and adds the next field's hash, or 0 when that field is
    // null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app.hashCode()
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (regs?.hashCode() ?: 0)
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (test?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (bidfloor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // app is always printed because it can never be null; the optional fields below appear only
    // when set.
    result += """app=$app"""
    if (device != null) result += """device=$device"""
    if (regs != null) result += """regs=$regs"""
    if (user != null) result += """user=$user"""
    if (test != null) result += """test=$test"""
    if (banner != null) result += """banner=$banner"""
    // Only the id string is passed through sanitize; nested messages print through their own
    // toString.
    if (id != null) result += """id=${sanitize(id)}"""
    if (source != null) result += """source=$source"""
    if (bidfloor != null) result += """bidfloor=$bidfloor"""
    // With only app and bidfloor = 0.5 set, the output reads BidRequest{app=..., bidfloor=0.5}.
    return result.joinToString(prefix = "BidRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * ADAPTER must be declared above CREATOR, which builds on it during companion initialization.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BidRequest> = BidRequestAdapter(FieldEncoding.LENGTH_DELIMITED,
      BidRequest::class, Syntax.PROTO_2)

    @JvmField
    val CREATOR: Parcelable.Creator<BidRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Gives false as the schema default for test, while the test property itself stays null when
     * no value is set.
     */
    @JvmField
    val DEFAULT_TEST: Boolean = false

    private const val serialVersionUID: Long = 0L
  }
}
