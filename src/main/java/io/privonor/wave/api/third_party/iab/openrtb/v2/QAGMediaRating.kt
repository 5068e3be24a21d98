/*
 * Wire protobuf enum for media ratings coded 1 to 3, with no constant at 0, an adapter built
 * without an extra constant argument, and a reverse lookup exposed to Java as a static.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.QagMediaRatingAdapter

public enum class QAGMediaRating(
  override val value: Int,
) : WireEnum {
  ALL_AUDIENCES(1),
  EVERYONE_OVER_12(2),
  MATURE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QAGMediaRating> =
        QagMediaRatingAdapter(QAGMediaRating::class,
        Syntax.PROTO_2)

    /**
     * Returns null for 0 and for any code above 3.
     */
    @JvmStatic
    public fun fromValue(value: Int): QAGMediaRating? = when(value) {
      1 -> ALL_AUDIENCES
      2 -> EVERYONE_OVER_12
      3 -> MATURE
      else -> null
    }
  }
}
