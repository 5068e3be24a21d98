/*
 * Wire enum adapter for ContentCategory that maps a decoded integer to its constant through
 * ContentCategory.fromValue.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.ContentCategory
import kotlin.reflect.KClass

public class ContentCategoryAdapter(
  enumClass: KClass<ContentCategory>,
  syntax: Syntax,
  default: ContentCategory? = null,
) : EnumAdapter<ContentCategory>(enumClass, syntax, default) {
  /**
   * A null result marks an integer with no matching constant.
   */
  override fun fromValue(`value`: Int): ContentCategory? = ContentCategory.fromValue(value)
}
