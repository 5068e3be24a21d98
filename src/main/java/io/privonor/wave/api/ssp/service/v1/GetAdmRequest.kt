/*
 * Wraps a single required auction id as a proto2 message, with copy, equality, hashing, printing
 * and Parcelable support around it.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.GetAdmRequestAdapter
import okio.ByteString

/**
 * auction_id is REQUIRED and non-null, so this message has no empty form.
 */
public class GetAdmRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val auction_id: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetAdmRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps unknownFields unless a new value is passed.
   */
  public fun copy(
    auction_id: String = this.auction_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetAdmRequest = GetAdmRequest(auction_id, unknownFields)

  /**
   * Unknown bytes count too: equal ids with different unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAdmRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (auction_id != other.auction_id) return false
    return true
  }

  /**
   * Caches the hash. For example, an unknownFields hash of 3 and an auction_id hash of 10 give
   * 3*37+10 = 121.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + auction_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints GetAdmRequest{auction_id=...}, with the id passed through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """auction_id=${sanitize(auction_id)}"""
    return result.joinToString(prefix = "GetAdmRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Codec passed to the AndroidMessage base and wrapped by CREATOR for Parcel use.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAdmRequest> = GetAdmRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetAdmRequest::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a GetAdmRequest from a Parcel through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetAdmRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
