/*
 * Defines the creative attributes as proto2 enum constants, each carrying its wire number from 1
 * through 17. Its adapter turns a decoded number into a constant through CreativeAttributeMapper
 * rather than a table kept in this enum.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.CreativeAttributeMapper
import kotlin.jvm.JvmStatic

public enum class CreativeAttribute(
  override val `value`: Int,
) : WireEnum {
  AUDIO_AUTO_PLAY(1),

  AUDIO_USER_INITIATED(2),

  EXPANDABLE_AUTOMATIC(3),

  EXPANDABLE_CLICK_INITIATED(4),

  EXPANDABLE_ROLLOVER_INITIATED(5),

  VIDEO_IN_BANNER_AUTO_PLAY(6),

  VIDEO_IN_BANNER_USER_INITIATED(7),

  POP(8),

  PROVOCATIVE_OR_SUGGESTIVE(9),

  ANNOYING(10),

  SURVEYS(11),

  TEXT_ONLY(12),

  USER_INTERACTIVE(13),

  WINDOWS_DIALOG_OR_ALERT_STYLE(14),

  HAS_AUDIO_ON_OFF_BUTTON(15),

  AD_CAN_BE_SKIPPED(16),

  FLASH(17);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreativeAttribute> = object : EnumAdapter<CreativeAttribute>(
      CreativeAttribute::class,
      Syntax.PROTO_2,
      null
    ) {
      // Decoding hands each number to the companion's fromValue, so the adapter and Java callers
      // share one lookup.
      override fun fromValue(`value`: Int): CreativeAttribute? = CreativeAttribute.fromValue(value)
    }

    /**
     * The result comes wholly from CreativeAttributeMapper; nothing here checks it against the
     * constants' own values.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CreativeAttribute? =
        CreativeAttributeMapper.creativeAttributeFromId(value)
  }
}
