/*
 * Bundles four optional extension messages, each of its own type, into one proto2 message. Any mix
 * of them may be set, including none. Equality, hashing and printing treat each extension as a
 * nested message and keep unknownFields alongside. The companion ADAPTER serves both encoding and
 * Parcel transfer.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.RequestAdExtAdapter
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import okio.ByteString

/**
 * Nothing here stops several extensions being set at once. Each is null when absent, and their
 * tags run from 1 to 4.
 */
public class RequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt#ADAPTER",
    schemaIndex = 0,
  )
  public val mintegral_ext: MintegralRequestAdExt? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt#ADAPTER",
    schemaIndex = 1,
  )
  public val vungle_ext: VungleRequestAdExt? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt#ADAPTER",
    schemaIndex = 2,
  )
  public val meta_ext: MetaRequestAdExt? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt#ADAPTER",
    schemaIndex = 3,
  )
  public val pangle_ext: PangleRequestAdExt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing null for one extension removes it and leaves the others as they were.
   */
  public fun copy(
    mintegral_ext: MintegralRequestAdExt? = this.mintegral_ext,
    vungle_ext: VungleRequestAdExt? = this.vungle_ext,
    meta_ext: MetaRequestAdExt? = this.meta_ext,
    pangle_ext: PangleRequestAdExt? = this.pangle_ext,
    unknownFields: ByteString = this.unknownFields,
  ): RequestAdExt = RequestAdExt(mintegral_ext, vungle_ext, meta_ext, pangle_ext, unknownFields)

  /**
   * Compares the unknown bytes first, then each extension with its own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    if (mintegral_ext != other.mintegral_ext) return false
    if (vungle_ext != other.vungle_ext) return false
    if (meta_ext != other.meta_ext) return false
    if (pangle_ext != other.pangle_ext) return false
    return true
  }

  /**
   * Caches the hash. With all four extensions null, the hash is the unknownFields hash times 37^4
   * (1874161): a hash of 2 gives 3748322.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mintegral_ext.hashCode()
      result = result * 37 + vungle_ext.hashCode()
      result = result * 37 + meta_ext.hashCode()
      result = result * 37 + pangle_ext.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An instance with no extension set prints RequestAdExt{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (mintegral_ext != null) result += """mintegral_ext=$mintegral_ext"""
    if (vungle_ext != null) result += """vungle_ext=$vungle_ext"""
    if (meta_ext != null) result += """meta_ext=$meta_ext"""
    if (pangle_ext != null) result += """pangle_ext=$pangle_ext"""
    return result.joinToString(prefix = "RequestAdExt{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Codec handed to the AndroidMessage base. The nested extensions are encoded through the
     * ADAPTERs named in the field annotations.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestAdExt> = RequestAdExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RequestAdExt::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a RequestAdExt from a Parcel through ADAPTER, nested extensions included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
