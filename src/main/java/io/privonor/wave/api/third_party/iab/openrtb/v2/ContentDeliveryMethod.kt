/*
 * Wire enum of three delivery methods numbered 1 to 3. value gives each constant's number, and
 * fromValue reverses it.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ContentDeliveryMethodAdapter
import kotlin.jvm.JvmStatic

enum class ContentDeliveryMethod : WireEnum {
    STREAMING,
    PROGRESSIVE,
    DOWNLOAD,
    ;

    override val `value`: Int
        get() = when (this) {
            STREAMING -> 1
            PROGRESSIVE -> 2
            DOWNLOAD -> 3
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentDeliveryMethod> = ContentDeliveryMethodAdapter(ContentDeliveryMethod::class, Syntax.PROTO_2)

        /**
         * For example, fromValue(2) gives PROGRESSIVE, while 0 or 4 give null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ContentDeliveryMethod? = when (value) {
            1 -> STREAMING
            2 -> PROGRESSIVE
            3 -> DOWNLOAD
            else -> null
        }
    }
}
