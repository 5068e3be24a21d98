/*
 * Wire enum adapter for ImageAssetType: the base EnumAdapter handles the varint, and fromValue
 * maps each decoded int to its matching constant.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.ImageAssetType
import kotlin.reflect.KClass

public class ImageAssetTypeAdapter(
  enumClass: KClass<ImageAssetType>,
  syntax: Syntax,
  default: ImageAssetType? = null,
) : EnumAdapter<ImageAssetType>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): ImageAssetType? = ImageAssetType.fromValue(value)
}
