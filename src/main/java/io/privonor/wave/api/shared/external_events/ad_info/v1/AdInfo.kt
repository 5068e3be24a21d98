/*
 * Represents an ad as an immutable proto2 message with five optional string fields, which can also
 * be passed through an Android Parcel. The constructor hands the companion ADAPTER and any
 * unrecognized wire bytes to AndroidMessage, and CREATOR reuses that same adapter for parceling.
 * equals and hashCode cover the five fields plus unknownFields, while toString lists only the
 * fields that are set.
 */
package io.privonor.wave.api.shared.external_events.ad_info.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import io.privonor.wave.AdInfoProtoAdapter
import io.privonor.wave.StringFieldAppender

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Tags 1 to 5 tie each property to the encoded form, so renumbering a tag would make bytes that
 * were already encoded decode into the wrong field; null means the field is unset.
 */
@Suppress("DEPRECATION")
class AdInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val target: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val cpm: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val cpi: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  val campaign_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AdInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws because this type has no builder; Kotlin callers cannot see it and should use
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdInfo) return false
    // Unknown bytes are compared first, so equal known fields with different unrecognized tags
    // still make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (target != other.target) return false
    if (cpm != other.cpm) return false
    if (cpi != other.cpi) return false
    if (campaign_id != other.campaign_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step computes result*37 plus the field hash, with null counting as 0 and Int overflow
      // wrapping; for example, a running value of 5 with title null gives 185.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (target?.hashCode() ?: 0)
      result = result * 37 + (cpm?.hashCode() ?: 0)
      result = result * 37 + (cpi?.hashCode() ?: 0)
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are added, so an all-null message prints as AdInfo{}.
    val result = ArrayList<String>()
    if (title != null) StringFieldAppender.appendField(title, StringBuilder("title="), result)
    if (target != null) StringFieldAppender.appendField(target, StringBuilder("target="), result)
    if (cpm != null) StringFieldAppender.appendField(cpm, StringBuilder("cpm="), result)
    if (cpi != null) StringFieldAppender.appendField(cpi, StringBuilder("cpi="), result)
    if (campaign_id != null) StringFieldAppender.appendField(campaign_id, StringBuilder("campaign_id="), result)
    return result.joinToString(prefix = "AdInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(cpm = x) changes one field and keeps the
   * rest, unknownFields included.
   */
  public fun copy(
    title: String? = this.title,
    target: String? = this.target,
    cpm: String? = this.cpm,
    cpi: String? = this.cpi,
    campaign_id: String? = this.campaign_id,
    unknownFields: ByteString = this.unknownFields,
  ): AdInfo = AdInfo(title, target, cpm, cpi, campaign_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AdInfo> = AdInfoProtoAdapter(FieldEncoding.LENGTH_DELIMITED, AdInfo::class, Syntax.PROTO_2)

    // Comes after ADAPTER because companion properties are initialized in order, and newCreator
    // needs the adapter already set.
    @JvmField
    public val CREATOR: Parcelable.Creator<AdInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
