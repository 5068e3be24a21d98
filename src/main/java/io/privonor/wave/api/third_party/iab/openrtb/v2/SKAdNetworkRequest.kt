/*
 * Holds the SKAdNetwork request message: two optional strings, three repeated fields and two
 * optional unsigned numbers, plus unknown-field bytes carried through. The constructor takes the
 * repeated fields as plain list parameters and stores a copy of each in its own property.
 * SKAdNetworkRequestAdapter does the encoding, and CREATOR reuses it for Parcelable. equals and
 * hashCode cover every field and unknownFields, while toString skips null values and empty lists.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.SKAdNetworkRequestAdapter
import okio.ByteString

/**
 * Tags 3 to 5 have no annotation here because those parameters are only inputs; their annotated
 * properties sit in the class body.
 */
public class SKAdNetworkRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val sourceapp: String? = null,
  skadnetids: List<String> = emptyList(),
  versions: List<String> = emptyList(),
  fidelities: List<SKAdNetworkFidelityType> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 5,
  )
  public val sk_overlay: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 6,
  )
  public val productpage: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKAdNetworkRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each id is written as its own tag-3 record, repeated once per element.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * immutableCopyOf gives the property its own unmodifiable list, so later changes to the caller's
   * list do not reach the message. The name argument labels the field if the copy is rejected.
   */
  public val skadnetids: List<String> = immutableCopyOf("skadnetids", skadnetids)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val versions: List<String> = immutableCopyOf("versions", versions)

  /**
   * The PACKED label marks field 5 as packed. In protobuf this means all the enum numbers go
   * inside one length-delimited record, so three fidelities become one tag-5 record holding three
   * varints.
   */
  @field:WireField(
    tag = 5,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType#ADAPTER",
    label = WireField.Label.PACKED,
    schemaIndex = 4,
  )
  public val fidelities: List<SKAdNetworkFidelityType> = immutableCopyOf("fidelities", fidelities)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    version: String? = this.version,
    sourceapp: String? = this.sourceapp,
    skadnetids: List<String> = this.skadnetids,
    versions: List<String> = this.versions,
    fidelities: List<SKAdNetworkFidelityType> = this.fidelities,
    sk_overlay: Int? = this.sk_overlay,
    productpage: Int? = this.productpage,
    unknownFields: ByteString = this.unknownFields,
  ): SKAdNetworkRequest = SKAdNetworkRequest(version, sourceapp, skadnetids, versions, fidelities, sk_overlay, productpage, unknownFields)

  /**
   * Lists compare by content and order, so the same ids in a different order make the messages
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKAdNetworkRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (sourceapp != other.sourceapp) return false
    if (skadnetids != other.skadnetids) return false
    if (versions != other.versions) return false
    if (fidelities != other.fidelities) return false
    if (sk_overlay != other.sk_overlay) return false
    if (productpage != other.productpage) return false
    return true
  }

  /**
   * Results are cached the same way as in DeviceExt, where 0 means not computed. A null field adds
   * 0, while an empty list adds 1, the hash of an empty list. So a message with every field absent
   * hashes to the unknownFields hash times 37 seven times, plus the three 1s carried through the
   * later multiplications, wrapping on overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + sourceapp.hashCode()
      result = result * 37 + skadnetids.hashCode()
      result = result * 37 + versions.hashCode()
      result = result * 37 + fidelities.hashCode()
      // sk_overlay and productpage are uint32 on the wire but Int here, so values above
      // Int.MAX_VALUE show as negative; for example, 4294967295 reads as -1.
      result = result * 37 + sk_overlay.hashCode()
      result = result * 37 + productpage.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    if (sourceapp != null) result += """sourceapp=${sanitize(sourceapp)}"""
    // String lists pass through sanitize, but the enum list at the next step prints as it is.
    if (skadnetids.isNotEmpty()) result += """skadnetids=${sanitize(skadnetids)}"""
    if (versions.isNotEmpty()) result += """versions=${sanitize(versions)}"""
    if (fidelities.isNotEmpty()) result += """fidelities=$fidelities"""
    if (sk_overlay != null) result += """sk_overlay=$sk_overlay"""
    if (productpage != null) result += """productpage=$productpage"""
    return result.joinToString(prefix = "SKAdNetworkRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SKAdNetworkRequest> = SKAdNetworkRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SKAdNetworkRequest::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<SKAdNetworkRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
