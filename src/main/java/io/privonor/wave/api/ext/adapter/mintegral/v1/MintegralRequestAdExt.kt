/*
 * Holds a Mintegral ad request extension as an immutable Wire proto2 message: four required
 * fields, including an Orientation enum encoded through its own ADAPTER, one optional ad unit id,
 * and unrecognized bytes in unknownFields. The companion ADAPTER is passed to the AndroidMessage
 * base for encoding and decoding, and CREATOR reuses it for Parcelable support. New values are
 * derived with copy rather than a builder.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.MintegralRequestAdExtAdapter
import okio.ByteString

/**
 * appid is required but comes after the optional adunitid, so a positional call must still pass an
 * adunitid, or null, before it; named arguments avoid this.
 */
class MintegralRequestAdExt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    public val buyeruid: String,
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    public val orientation: Orientation,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
    public val displaymanagerver: String,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    public val adunitid: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 4,
    )
    public val appid: String,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MintegralRequestAdExt, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MintegralRequestAdExt) return false
        // unknownFields is checked first; messages differing only in unrecognized bytes are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (buyeruid != other.buyeruid) return false
        if (orientation != other.orientation) return false
        if (displaymanagerver != other.displaymanagerver) return false
        if (adunitid != other.adunitid) return false
        if (appid != other.appid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // 0 marks the cached hash as unset, so a true result of 0 is recomputed every call. Fields
        // fold in declaration order; a null adunitid contributes 0, so with a prior result of 5
        // that step gives 5*37+0 = 185.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + buyeruid.hashCode()
            result = result * 37 + orientation.hashCode()
            result = result * 37 + displaymanagerver.hashCode()
            result = result * 37 + (adunitid?.hashCode() ?: 0)
            result = result * 37 + appid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        add("buyeruid=${sanitize(buyeruid)}")
        // orientation is an enum and is printed by its name without sanitize.
        add("orientation=$orientation")
        add("displaymanagerver=${sanitize(displaymanagerver)}")
        // adunitid is omitted when null; every other field always appears.
        if (adunitid != null) add("adunitid=${sanitize(adunitid)}")
        add("appid=${sanitize(appid)}")
    }.joinToString(prefix = "MintegralRequestAdExt{", separator = ", ", postfix = "}")

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws; copy replaces it.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, and unknownFields is carried over so the copy
     * still holds the unrecognized bytes.
     */
    public fun copy(
        buyeruid: String = this.buyeruid,
        orientation: Orientation = this.orientation,
        displaymanagerver: String = this.displaymanagerver,
        adunitid: String? = this.adunitid,
        appid: String = this.appid,
        unknownFields: ByteString = this.unknownFields,
    ): MintegralRequestAdExt = MintegralRequestAdExt(buyeruid, orientation, displaymanagerver, adunitid, appid,
        unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MintegralRequestAdExt> = MintegralRequestAdExtAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            MintegralRequestAdExt::class,
            Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<MintegralRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
