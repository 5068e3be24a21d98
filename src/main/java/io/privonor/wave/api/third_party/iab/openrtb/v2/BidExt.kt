/*
 * Immutable proto2 message with six optional fields: a repeated string list, two nested messages,
 * two unsigned 32-bit numbers and one string. Bytes and objects are converted through the
 * companion's ADAPTER, and Android parceling uses CREATOR, which is built from that same adapter.
 * unknownFields holds bytes for tags this class does not declare. equals, hashCode and toString
 * all cover the same six fields, and the first two also cover unknownFields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import io.privonor.wave.BidExtProtoAdapter
import okio.ByteString
import kotlin.DeprecationLevel

// The runtime offers sanitize as a plain function; these keep the file's x.sanitize() calls.
private fun String.sanitize(): String = com.squareup.wire.`internal`.sanitize(this)

/**
 * The list overload turns the whole list into one string, which toString uses for imptrackers.
 */
private fun List<String>.sanitize(): String = com.squareup.wire.`internal`.sanitize(this)

/**
 * The parameter order follows tags 1 to 6, and copy passes its arguments by position, so
 * reordering parameters here would silently swap fields of matching type, such as storekit and
 * autoclick.
 */
class BidExt(
    imptrackers: List<String> = emptyList(),

    @field:WireField(adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt#ADAPTER", schemaIndex = 1, tag = 2)
    val privonor_ext: PrivonorExt? = null,

    @field:WireField(adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse#ADAPTER", schemaIndex = 2, tag = 3)
    val skadn: SKAdNetworkResponse? = null,

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", schemaIndex = 3, tag = 4)
    val storekit: Int? = null,

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", schemaIndex = 4, tag = 5)
    val autoclick: Int? = null,

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5, tag = 6)
    val signaldata: String? = null,

    unknownFields: ByteString = ByteString.EMPTY,
): AndroidMessage<BidExt, Nothing>(ADAPTER, unknownFields) {
    // This field is declared in the body rather than as a constructor val so that the caller's
    // list is copied into an immutable list, and later changes to that list do not reach the
    // message. An empty list means no entries.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1, label = WireField.Label.REPEATED)
    val imptrackers: List<String> = immutableCopyOf("imptrackers", imptrackers)

    companion object {
        // Companion fields initialize top to bottom, and CREATOR reads ADAPTER, so ADAPTER must
        // stay declared first.
        @JvmField
        val ADAPTER: ProtoAdapter<BidExt> = BidExtProtoAdapter(FieldEncoding.LENGTH_DELIMITED, BidExt::class, Syntax.PROTO_2)

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<BidExt> = AndroidMessage.newCreator(ADAPTER)
    }

    // Each argument defaults to the current value, so copy(autoclick = 1) changes only that field.
    // The result goes through the constructor, so imptrackers is copied again.
    fun copy(
        imptrackers: List<String> = this.imptrackers,
        privonor_ext: PrivonorExt? = this.privonor_ext,
        skadn: SKAdNetworkResponse? = this.skadn,
        storekit: Int? = this.storekit,
        autoclick: Int? = this.autoclick,
        signaldata: String? = this.signaldata,
        unknownFields: ByteString = this.unknownFields,
    ): BidExt = BidExt(imptrackers, privonor_ext, skadn, storekit, autoclick, signaldata, unknownFields)

    // unknownFields is compared first, so two messages that differ only in unrecognized bytes are
    // not equal. Nested messages are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidExt) return false
        if (unknownFields != other.unknownFields) return false
        if (imptrackers != other.imptrackers) return false
        if (privonor_ext != other.privonor_ext) return false
        if (skadn != other.skadn) return false
        if (storekit != other.storekit) return false
        if (autoclick != other.autoclick) return false
        if (signaldata != other.signaldata) return false
        return true
    }

    // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0, so
    // the order of these lines fixes the result.
    override fun hashCode(): Int {
        // Cached in the inherited Message.hashCode field
        var result = super.hashCode
        // Zero means "not yet computed". If the fields really hash to 0, the value is worked out
        // again on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + imptrackers.hashCode()
            result = result * 37 + (privonor_ext?.hashCode() ?: 0)
            result = result * 37 + (skadn?.hashCode() ?: 0)
            result = result * 37 + (storekit?.hashCode() ?: 0)
            result = result * 37 + (autoclick?.hashCode() ?: 0)
            result = result * 37 + (signaldata?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty and null fields are left out, and strings pass through sanitize. For example, a
        // message with only storekit = 1 prints BidExt{storekit=1}.
        if (imptrackers.isNotEmpty()) result += """imptrackers=${imptrackers.sanitize()}"""
        if (privonor_ext != null) result += """privonor_ext=$privonor_ext"""
        if (skadn != null) result += """skadn=$skadn"""
        if (storekit != null) result += """storekit=$storekit"""
        if (autoclick != null) result += """autoclick=$autoclick"""
        if (signaldata != null) result += """signaldata=${signaldata.sanitize()}"""
        return result.joinToString(prefix = "BidExt{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This is hidden from Kotlin and always throws AssertionError, so use copy to get a changed
    // message.
    override fun newBuilder(): kotlin.Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
