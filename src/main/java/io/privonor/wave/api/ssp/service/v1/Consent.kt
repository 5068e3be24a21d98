/*
 * Stores a consent string, several optional yes/no flags and a map from vendor number to boolean
 * as one proto2 message. Every field may be left out: the scalar fields are then null and the map
 * is empty. Copying, comparing, hashing and printing all treat an empty map the way the other
 * fields treat null.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.ConsentAdapter
import okio.ByteString

/**
 * The map at tag 3 is not a constructor property. The parameter feeds the additional_vendors field
 * declared in the body, which is why its annotation sits there.
 */
public class Consent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val tc_string: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  public val gdpr_applies: Boolean? = null,
  additional_vendors: Map<Int, Boolean> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val coppa: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  public val do_not_sell: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 5,
  )
  public val has_user_consent: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Consent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Map entries use an INT32 key and a BOOL value. Each key appears at most once because the field
   * is a Map, and an empty map means the field is absent.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  /**
   * Keeps an immutable copy made by immutableCopyOf, so later changes to the caller's map do not
   * alter this message. The name labels the error raised if the map holds a null key or value.
   */
  public val additional_vendors: Map<Int, Boolean> = immutableCopyOf("additional_vendors", additional_vendors)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A new map passed here goes through the constructor again and so is copied as well.
   */
  public fun copy(
    tc_string: String? = this.tc_string,
    gdpr_applies: Boolean? = this.gdpr_applies,
    additional_vendors: Map<Int, Boolean> = this.additional_vendors,
    coppa: Boolean? = this.coppa,
    do_not_sell: Boolean? = this.do_not_sell,
    has_user_consent: Boolean? = this.has_user_consent,
    unknownFields: ByteString = this.unknownFields,
  ): Consent = Consent(tc_string, gdpr_applies, additional_vendors, coppa, do_not_sell, has_user_consent, unknownFields)

  /**
   * Map fields compare by their entries, so insertion order does not matter.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Consent) return false
    if (unknownFields != other.unknownFields) return false
    if (tc_string != other.tc_string) return false
    if (gdpr_applies != other.gdpr_applies) return false
    if (additional_vendors != other.additional_vendors) return false
    if (coppa != other.coppa) return false
    if (do_not_sell != other.do_not_sell) return false
    if (has_user_consent != other.has_user_consent) return false
    return true
  }

  /**
   * Caches the hash. An empty map adds 0, the same as a null flag.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tc_string.hashCode()
      result = result * 37 + gdpr_applies.hashCode()
      result = result * 37 + additional_vendors.hashCode()
      result = result * 37 + coppa.hashCode()
      result = result * 37 + do_not_sell.hashCode()
      result = result * 37 + has_user_consent.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Passes tc_string through sanitize. The map is printed only when it has entries, for example
   * additional_vendors={5=true}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tc_string != null) result += """tc_string=${sanitize(tc_string)}"""
    if (gdpr_applies != null) result += """gdpr_applies=$gdpr_applies"""
    if (additional_vendors.isNotEmpty()) result += """additional_vendors=$additional_vendors"""
    if (coppa != null) result += """coppa=$coppa"""
    if (do_not_sell != null) result += """do_not_sell=$do_not_sell"""
    if (has_user_consent != null) result += """has_user_consent=$has_user_consent"""
    return result.joinToString(prefix = "Consent{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Codec for Consent, handed to the AndroidMessage base and wrapped by CREATOR.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Consent> = ConsentAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Consent::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a Consent, map included, from a Parcel through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Consent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
