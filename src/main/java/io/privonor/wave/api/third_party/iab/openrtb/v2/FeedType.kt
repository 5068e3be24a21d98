package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.FeedTypeAdapter

/**
 * Describes the type of feed from which the content originates, if applicable.
 */
enum class FeedType(override val value: Int) : WireEnum {
  /**
   * Subscription music service
   */
  MUSIC_SERVICE(1),
  /**
   * Broadcast feed
   */
  BROADCAST(2),
  /**
   * Podcasts
   */
  PODCAST(3),
  /**
   * The numbering starts at 1, so 0 maps to no constant.
   */
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeedType> = FeedTypeAdapter(
        enumClass = FeedType::class,
        syntax = Syntax.PROTO_2
    )

    /**
     * Returns null instead of throwing for any number outside 1..3, so callers must handle an
     * absent value.
     */
    @JvmStatic
    fun fromValue(`value`: Int): FeedType? = when (value) {
      1 -> MUSIC_SERVICE
      2 -> BROADCAST
      3 -> PODCAST
      else -> null
    }
  }
}
