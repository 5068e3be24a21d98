/*
 * Wire enum of twelve asset data kinds with contiguous numbers from 1 to 12. value maps each
 * constant to its number and fromValue maps back, so the two tables must match.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.DataAssetTypeAdapter
import kotlin.jvm.JvmStatic

enum class DataAssetType : WireEnum {
    SPONSORED,
    DESC,
    RATING,
    LIKES,
    DOWNLOADS,
    PRICE,
    SALEPRICE,
    PHONE,
    ADDRESS,
    DESC2,
    DISPLAYURL,
    CTATEXT,
    ;

    /**
     * Each number is the declaration position plus one, but it is spelled out, so reordering the
     * constants leaves the encoding unchanged.
     */
    override val `value`: Int
        get() = when (this) {
            SPONSORED -> 1
            DESC -> 2
            RATING -> 3
            LIKES -> 4
            DOWNLOADS -> 5
            PRICE -> 6
            SALEPRICE -> 7
            PHONE -> 8
            ADDRESS -> 9
            DESC2 -> 10
            DISPLAYURL -> 11
            CTATEXT -> 12
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DataAssetType> = DataAssetTypeAdapter(DataAssetType::class, Syntax.PROTO_2)

        /**
         * For example, 12 gives CTATEXT, while 0 and 13 give null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): DataAssetType? = when (value) {
            1 -> SPONSORED
            2 -> DESC
            3 -> RATING
            4 -> LIKES
            5 -> DOWNLOADS
            6 -> PRICE
            7 -> SALEPRICE
            8 -> PHONE
            9 -> ADDRESS
            10 -> DESC2
            11 -> DISPLAYURL
            12 -> CTATEXT
            else -> null
        }
    }
}
