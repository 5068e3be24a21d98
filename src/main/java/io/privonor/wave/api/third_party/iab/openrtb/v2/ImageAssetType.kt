/*
 * Maps image asset roles to the protobuf enum numbers 1 to 3 and back, with an adapter set up for
 * proto2 encoding.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ImageAssetTypeAdapter

enum class ImageAssetType(
  override val value: Int
) : WireEnum {
  ICON(1),

  LOGO(2),

  MAIN(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageAssetType> = ImageAssetTypeAdapter(
      enumClass = ImageAssetType::class,
      syntax = Syntax.PROTO_2
    )

    /**
     * Unlisted numbers, such as 0 or 4, yield null rather than throwing.
     */
    @JvmStatic
    fun fromValue(value: Int): ImageAssetType? = when (value) {
      1 -> ICON
      2 -> LOGO
      3 -> MAIN
      else -> null
    }
  }
}
