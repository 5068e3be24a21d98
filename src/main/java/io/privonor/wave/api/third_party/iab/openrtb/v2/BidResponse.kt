/*
 * Defines immutable protobuf message classes for a bid response with three levels: BidResponse
 * holds a list of SeatBid, and each SeatBid holds a list of Bid. Each class pairs read-only Kotlin
 * fields with a companion ProtoAdapter that sizes, encodes forward through ProtoWriter or back to
 * front through ReverseProtoWriter, decodes tag by tag and redacts, and each outer adapter hands
 * its nested list to the inner adapter. Decoding fills local variables and keeps unrecognized tags
 * and unrecognized enum numbers as unknownFields bytes, which are written back after the known
 * fields. It throws on a missing required field, and the Bid constructor rejects having both adm
 * and adm_native set. Instances change only through copy, cache their hash code after the first
 * call, and cross an Android Parcel through CREATOR.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.`internal`.missingRequiredFields
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

// The runtime offers sanitize as a plain function; these keep the file's x.sanitize() calls.
private fun String.sanitize(): String = com.squareup.wire.`internal`.sanitize(this)

/**
 * Renders a whole string list for toString by handing it to the runtime's list sanitize; adomain
 * and cat use it so their elements are printed the same way as single string fields.
 */
private fun List<String>.sanitize(): String = com.squareup.wire.`internal`.sanitize(this)

/**
 * Top-level object of a bid response message. It contains zero or more SeatBid objects,
 * each of which contains one or more Bid objects.
 * @property id ID of the bid request this response belongs to.
 * @property seatbid SeatBid objects of this response.
 * @property bidid Optional response tracking ID of the bidder.
 * @property cur Bid currency.
 * @property customdata Optional data the bidder wants to pass on.
 * @property nbr Reason for not bidding.
 */
public class BidResponse(
    id: String,
    seatbid: List<SeatBid> = emptyList(),
    bidid: String? = null,
    cur: String? = null,
    customdata: String? = null,
    nbr: NoBidReason? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields) {
    // Required string at tag 1: both encoders write it on every call because the type is non-null,
    // and decode throws when it is absent. Tag numbers are what appear on the wire, so changing
    // one makes data already encoded land in another field or in unknownFields.
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0
    )
    public val id: String = id

    // Optional string at tag 3; null means the tag was absent, and both encoders then write
    // nothing for it.
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    public val bidid: String? = bidid

    // Kept as an uninterpreted string; this file applies no check, format rule or default to it.
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    public val cur: String? = cur

    // Passed through unchanged by decode, encode, copy and redact; toString prints it sanitized
    // only when it is non-null.
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    public val customdata: String? = customdata

    // Enum at tag 6. A number on the wire that has no NoBidReason constant leaves this null and is
    // kept in unknownFields instead, so re-encoding still writes it.
    @WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NoBidReason#ADAPTER",
        schemaIndex = 5
    )
    public val nbr: NoBidReason? = nbr

    // Declared last although its tag is 2, and the adapters also write it after the scalar fields;
    // protobuf readers accept any field order. An absent tag gives an empty list, never null.
    @WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidResponse${'$'}SeatBid#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    public val seatbid: List<SeatBid> = immutableCopyOf("seatbid", seatbid)

    // Always throws AssertionError and is hidden from Kotlin callers; make changed values with
    // copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares every field and also the raw unknownFields bytes, so two responses whose known
    // fields match but whose unrecognized tags differ are not equal. Lists are compared element by
    // element in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidResponse) return false
        return unknownFields == other.unknownFields &&
                id == other.id &&
                seatbid == other.seatbid &&
                bidid == other.bidid &&
                cur == other.cur &&
                customdata == other.customdata &&
                nbr == other.nbr
    }

    // Caches the result in the inherited hashCode field and uses 0 to mean not yet computed, so a
    // value whose hash really is 0 is recomputed on every call. Each step is result * 37 + next
    // field's hash, wrapping on Int overflow, and a null field adds 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Starting from unknownFields keeps the hash consistent with equals, which also
            // compares those bytes.
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + seatbid.hashCode()
            result = result * 37 + (bidid?.hashCode() ?: 0)
            result = result * 37 + (cur?.hashCode() ?: 0)
            result = result * 37 + (customdata?.hashCode() ?: 0)
            result = result * 37 + (nbr?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Always lists the required id, lists each optional value only when it is non-null and seatbid
    // only when it is non-empty, and prints nested SeatBid values through their own toString. For
    // id "r1" with nothing else set, the result is BidResponse{id=r1}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id.sanitize()}"""
        // The list prints in square brackets, with each SeatBid rendered by its own toString.
        if (seatbid.isNotEmpty()) result += """seatbid=$seatbid"""
        bidid?.let { result += """bidid=${it.sanitize()}""" }
        cur?.let { result += """cur=${it.sanitize()}""" }
        customdata?.let { result += """customdata=${it.sanitize()}""" }
        nbr?.let { result += """nbr=$it""" }
        return result.joinToString(
            separator = ", ",
            prefix = "BidResponse{",
            postfix = "}"
        )
    }

    // With no arguments this yields an instance equal to this one; named arguments replace single
    // fields. The new instance starts with its own uncached hash, and its list goes through
    // immutableCopyOf again in the constructor.
    public fun copy(
        id: String = this.id,
        seatbid: List<SeatBid> = this.seatbid,
        bidid: String? = this.bidid,
        cur: String? = this.cur,
        customdata: String? = this.customdata,
        nbr: NoBidReason? = this.nbr,
        unknownFields: ByteString = this.unknownFields
    ): BidResponse = BidResponse(id, seatbid, bidid, cur, customdata, nbr, unknownFields)

    /**
     * A group of bids made on behalf of one seat.
     * @property bid Bids of this seat; each bid relates to an impression of the request.
     * @property seat ID of the bidder seat on whose behalf the bids are made.
     * @property group Whether the impressions must be won or lost as a group; defaults to 0.
     */
    public class SeatBid(
        bid: List<Bid> = emptyList(),
        seat: String? = null,
        group: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<SeatBid, Nothing>(ADAPTER, unknownFields) {
        // Optional string at tag 2; decode, copy and redact pass it through unchanged.
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        public val seat: String? = seat

        // Held as a Kotlin Int but written with the UINT32 adapter, so its 32 bits are encoded as
        // an unsigned varint.
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 2
        )
        public val group: Int? = group

        // Repeated tag 1. Each element is a whole nested Bid message with its own key and length
        // prefix. An absent tag gives an empty list.
        @WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidResponse${'$'}SeatBid${'$'}Bid#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
        )
        public val bid: List<Bid> = immutableCopyOf("bid", bid)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Bid lists compare in order, so the same bids in a different order make two SeatBid
        // values unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SeatBid) return false
            return unknownFields == other.unknownFields &&
                    bid == other.bid &&
                    seat == other.seat &&
                    group == other.group
        }

        // Uses the same caching scheme as BidResponse. With unknownFields hashing to u, the bid
        // list to b, and seat and group null, the result is ((u*37 + b)*37 + 0)*37 + 0, which is
        // (u*37 + b)*1369, wrapped to Int.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + bid.hashCode()
                result = result * 37 + (seat?.hashCode() ?: 0)
                result = result * 37 + (group?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Every field here is optional and is skipped when null or empty, so an instance with no
        // bids, seat or group prints SeatBid{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (bid.isNotEmpty()) result += """bid=$bid"""
            seat?.let { result += """seat=${it.sanitize()}""" }
            group?.let { result += """group=$it""" }
            return result.joinToString(
                separator = ", ",
                prefix = "SeatBid{",
                postfix = "}"
            )
        }

        // Replacing bid runs the new list through immutableCopyOf in the constructor; no other
        // check applies at this level.
        public fun copy(
            bid: List<Bid> = this.bid,
            seat: String? = this.seat,
            group: Int? = this.group,
            unknownFields: ByteString = this.unknownFields
        ): SeatBid = SeatBid(bid, seat, group, unknownFields)

        /**
         * A single bid on an impression of the request.
         * @property id ID of the bid, chosen by the bidder.
         * @property impid ID of the impression this bid applies to.
         * @property price Bid price.
         * @property adid ID of the ad to be served if the bid wins.
         * @property nurl Win notice URL.
         * @property adm Ad markup; at most one of adm and adm_native is set.
         * @property adm_native Native ad response; at most one of adm and adm_native is set.
         * @property adomain Advertiser domains.
         * @property bundle Bundle or package name of the advertised app.
         * @property iurl URL of a sample image of the ad.
         * @property cid Campaign ID.
         * @property crid Creative ID.
         * @property cat Content categories of the creative.
         * @property attr Attributes of the creative.
         * @property api API framework of the ad.
         * @property protocol Video protocol of the ad.
         * @property qagmediarating Media rating of the creative.
         * @property dealid Deal ID.
         * @property w Width of the creative.
         * @property h Height of the creative.
         * @property exp Seconds the bidder is willing to wait between auction and impression.
         * @property burl Billing notice URL.
         * @property lurl Loss notice URL.
         * @property tactic Tactic ID.
         * @property language Language of the creative.
         * @property wratio Relative width of the creative.
         * @property hratio Relative height of the creative.
         * @property ext Extension of the bid.
         * @property apis API frameworks of the ad.
         */
        public class Bid(
            id: String,
            impid: String,
            price: Double,
            adid: String? = null,
            nurl: String? = null,
            adm: String? = null,
            adm_native: NativeResponse? = null,
            adomain: List<String> = emptyList(),
            bundle: String? = null,
            iurl: String? = null,
            cid: String? = null,
            crid: String? = null,
            cat: List<String> = emptyList(),
            attr: List<CreativeAttribute> = emptyList(),
            api: APIFramework? = null,
            protocol: Protocol? = null,
            qagmediarating: QAGMediaRating? = null,
            dealid: String? = null,
            w: Int? = null,
            h: Int? = null,
            exp: Int? = null,
            burl: String? = null,
            lurl: String? = null,
            tactic: String? = null,
            language: String? = null,
            wratio: Int? = null,
            hratio: Int? = null,
            ext: BidExt? = null,
            apis: List<APIFramework> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Bid, Nothing>(ADAPTER, unknownFields) {
            // Enforces the adm_oneof rule: if both markup fields are set, require throws
            // IllegalArgumentException. For example, adm = "x" together with a non-null adm_native
            // fails, while setting either one alone, or neither, passes.
            init {
                require(countNonNull(adm, adm_native) <= 1) {
                    "At most one of adm, adm_native may be non-null"
                }
            }

            // Required string at tag 1; both encoders always write it, and toString always prints
            // it.
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED,
                schemaIndex = 0
            )
            public val id: String = id

            // Required string at tag 2; like id it cannot be null, and it is always written and
            // printed.
            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED,
                schemaIndex = 1
            )
            public val impid: String = impid

            // Required tag 3, written by the DOUBLE adapter as a fixed 8-byte value. The key byte
            // is (3 << 3) | 1 = 25, followed by 8 bytes, so the field takes 9 bytes in all
            // whatever the price is.
            @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                label = WireField.Label.REQUIRED,
                schemaIndex = 2
            )
            public val price: Double = price

            @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 3
            )
            public val adid: String? = adid

            @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 4
            )
            public val nurl: String? = nurl

            // First member of adm_oneof; the init block allows at most one of adm and adm_native
            // to be non-null. It is encoded as a plain string at tag 6.
            @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                oneofName = "adm_oneof",
                schemaIndex = 5
            )
            public val adm: String? = adm

            // Nested NativeResponse message at tag 50, the other adm_oneof member. Its key, (50 <<
            // 3) | 2 = 402, needs a two-byte varint, unlike the one-byte keys of tags 1 to 15.
            @WireField(
                tag = 50,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse#ADAPTER",
                oneofName = "adm_oneof",
                schemaIndex = 6
            )
            public val adm_native: NativeResponse? = adm_native

            // The schemaIndex is 8 but the tag is 14. schemaIndex follows declaration order in the
            // schema while the tag is the wire number, so the two need not agree.
            @WireField(
                tag = 14,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 8
            )
            public val bundle: String? = bundle

            @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 9
            )
            public val iurl: String? = iurl

            @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 10
            )
            public val cid: String? = cid

            @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 11
            )
            public val crid: String? = crid

            // Single enum at tag 18, separate from the repeated apis at tag 29 although both use
            // APIFramework.ADAPTER; decode fills the two independently.
            @WireField(
                tag = 18,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
                schemaIndex = 14
            )
            public val api: APIFramework? = api

            @WireField(
                tag = 19,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER",
                schemaIndex = 15
            )
            public val protocol: Protocol? = protocol

            @WireField(
                tag = 20,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.QAGMediaRating#ADAPTER",
                schemaIndex = 16
            )
            public val qagmediarating: QAGMediaRating? = qagmediarating

            @WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 17
            )
            public val dealid: String? = dealid

            // INT32 at tag 16. A negative value is sign-extended to ten varint bytes, while values
            // from 0 to 127 take one byte after the key.
            @WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 18
            )
            public val w: Int? = w

            @WireField(
                tag = 17,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 19
            )
            public val h: Int? = h

            // INT32 at tag 21, stored as given; this file makes no range check on it.
            @WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 20
            )
            public val exp: Int? = exp

            @WireField(
                tag = 22,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 21
            )
            public val burl: String? = burl

            @WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 22
            )
            public val lurl: String? = lurl

            @WireField(
                tag = 24,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 23
            )
            public val tactic: String? = tactic

            @WireField(
                tag = 25,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 24
            )
            public val language: String? = language

            @WireField(
                tag = 26,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 25
            )
            public val wratio: Int? = wratio

            @WireField(
                tag = 27,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 26
            )
            public val hratio: Int? = hratio

            // Nested BidExt at tag 28. Redact passes it through BidExt.ADAPTER.redact; apart from
            // adm_native and unknownFields, it is the only part of a Bid that redact changes.
            @WireField(
                tag = 28,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt#ADAPTER",
                schemaIndex = 27
            )
            public val ext: BidExt? = ext

            // Repeated but not packed: each string gets its own tag 7 key and length, so three
            // domains write three keyed entries. Decode appends them in arrival order.
            @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED,
                schemaIndex = 7
            )
            public val adomain: List<String> = immutableCopyOf("adomain", adomain)

            @WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED,
                schemaIndex = 12
            )
            public val cat: List<String> = immutableCopyOf("cat", cat)

            // PACKED: the encoders write all values under a single tag 11 key, with one length
            // prefix covering their varints. An empty list writes nothing.
            @WireField(
                tag = 11,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.CreativeAttribute#ADAPTER",
                label = WireField.Label.PACKED,
                schemaIndex = 13
            )
            public val attr: List<CreativeAttribute> = immutableCopyOf("attr", attr)

            // Repeated enum at tag 29, written one keyed entry per value rather than packed like
            // attr.
            @WireField(
                tag = 29,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 28
            )
            public val apis: List<APIFramework> = immutableCopyOf("apis", apis)

            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Compares all 29 declared fields plus unknownFields. A field added to Bid must also
            // be added to hashCode, toString, copy, the decode constructor call, encodedSize and
            // both encode methods, or it silently drops out of equality or round trips.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Bid) return false
                return unknownFields == other.unknownFields &&
                        id == other.id &&
                        impid == other.impid &&
                        price == other.price &&
                        adid == other.adid &&
                        nurl == other.nurl &&
                        adm == other.adm &&
                        adm_native == other.adm_native &&
                        adomain == other.adomain &&
                        bundle == other.bundle &&
                        iurl == other.iurl &&
                        cid == other.cid &&
                        crid == other.crid &&
                        cat == other.cat &&
                        attr == other.attr &&
                        api == other.api &&
                        protocol == other.protocol &&
                        qagmediarating == other.qagmediarating &&
                        dealid == other.dealid &&
                        w == other.w &&
                        h == other.h &&
                        exp == other.exp &&
                        burl == other.burl &&
                        lurl == other.lurl &&
                        tactic == other.tactic &&
                        language == other.language &&
                        wratio == other.wratio &&
                        hratio == other.hratio &&
                        ext == other.ext &&
                        apis == other.apis
            }

            // Folds the same 29 fields, in constructor order, after unknownFields, each as result
            // * 37 + hash with null adding 0. The result is cached in the same way as in the outer
            // classes.
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + impid.hashCode()
                    result = result * 37 + price.hashCode()
                    result = result * 37 + (adid?.hashCode() ?: 0)
                    result = result * 37 + (nurl?.hashCode() ?: 0)
                    result = result * 37 + (adm?.hashCode() ?: 0)
                    result = result * 37 + (adm_native?.hashCode() ?: 0)
                    result = result * 37 + adomain.hashCode()
                    result = result * 37 + (bundle?.hashCode() ?: 0)
                    result = result * 37 + (iurl?.hashCode() ?: 0)
                    result = result * 37 + (cid?.hashCode() ?: 0)
                    result = result * 37 + (crid?.hashCode() ?: 0)
                    result = result * 37 + cat.hashCode()
                    result = result * 37 + attr.hashCode()
                    result = result * 37 + (api?.hashCode() ?: 0)
                    result = result * 37 + (protocol?.hashCode() ?: 0)
                    result = result * 37 + (qagmediarating?.hashCode() ?: 0)
                    result = result * 37 + (dealid?.hashCode() ?: 0)
                    result = result * 37 + (w?.hashCode() ?: 0)
                    result = result * 37 + (h?.hashCode() ?: 0)
                    result = result * 37 + (exp?.hashCode() ?: 0)
                    result = result * 37 + (burl?.hashCode() ?: 0)
                    result = result * 37 + (lurl?.hashCode() ?: 0)
                    result = result * 37 + (tactic?.hashCode() ?: 0)
                    result = result * 37 + (language?.hashCode() ?: 0)
                    result = result * 37 + (wratio?.hashCode() ?: 0)
                    result = result * 37 + (hratio?.hashCode() ?: 0)
                    result = result * 37 + (ext?.hashCode() ?: 0)
                    result = result * 37 + apis.hashCode()
                    hashCode = result
                }
                return result
            }

            // The required id, impid and price are always printed; every other field is printed
            // only when set. For id "b1", impid "i1" and price 1.5 alone, the result is Bid{id=b1,
            // impid=i1, price=1.5}. String lists go through the list sanitize, and enums and
            // messages through their own toString.
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """id=${id.sanitize()}"""
                result += """impid=${impid.sanitize()}"""
                result += """price=$price"""
                adid?.let { result += """adid=${it.sanitize()}""" }
                nurl?.let { result += """nurl=${it.sanitize()}""" }
                adm?.let { result += """adm=${it.sanitize()}""" }
                adm_native?.let { result += """adm_native=$it""" }
                if (adomain.isNotEmpty()) result += """adomain=${adomain.sanitize()}"""
                bundle?.let { result += """bundle=${it.sanitize()}""" }
                iurl?.let { result += """iurl=${it.sanitize()}""" }
                cid?.let { result += """cid=${it.sanitize()}""" }
                crid?.let { result += """crid=${it.sanitize()}""" }
                if (cat.isNotEmpty()) result += """cat=${cat.sanitize()}"""
                if (attr.isNotEmpty()) result += """attr=$attr"""
                api?.let { result += """api=$it""" }
                protocol?.let { result += """protocol=$it""" }
                qagmediarating?.let { result += """qagmediarating=$it""" }
                dealid?.let { result += """dealid=${it.sanitize()}""" }
                w?.let { result += """w=$it""" }
                h?.let { result += """h=$it""" }
                exp?.let { result += """exp=$it""" }
                burl?.let { result += """burl=${it.sanitize()}""" }
                lurl?.let { result += """lurl=${it.sanitize()}""" }
                tactic?.let { result += """tactic=${it.sanitize()}""" }
                language?.let { result += """language=${it.sanitize()}""" }
                wratio?.let { result += """wratio=$it""" }
                hratio?.let { result += """hratio=$it""" }
                ext?.let { result += """ext=$it""" }
                if (apis.isNotEmpty()) result += """apis=$apis"""
                return result.joinToString(
                    separator = ", ",
                    prefix = "Bid{",
                    postfix = "}"
                )
            }

            // Runs the full constructor, so the adm_oneof check applies. On a Bid that has adm
            // set, copy(adm_native = n) throws unless the call also passes adm = null.
            public fun copy(
                id: String = this.id,
                impid: String = this.impid,
                price: Double = this.price,
                adid: String? = this.adid,
                nurl: String? = this.nurl,
                adm: String? = this.adm,
                adm_native: NativeResponse? = this.adm_native,
                adomain: List<String> = this.adomain,
                bundle: String? = this.bundle,
                iurl: String? = this.iurl,
                cid: String? = this.cid,
                crid: String? = this.crid,
                cat: List<String> = this.cat,
                attr: List<CreativeAttribute> = this.attr,
                api: APIFramework? = this.api,
                protocol: Protocol? = this.protocol,
                qagmediarating: QAGMediaRating? = this.qagmediarating,
                dealid: String? = this.dealid,
                w: Int? = this.w,
                h: Int? = this.h,
                exp: Int? = this.exp,
                burl: String? = this.burl,
                lurl: String? = this.lurl,
                tactic: String? = this.tactic,
                language: String? = this.language,
                wratio: Int? = this.wratio,
                hratio: Int? = this.hratio,
                ext: BidExt? = this.ext,
                apis: List<APIFramework> = this.apis,
                unknownFields: ByteString = this.unknownFields
            ): Bid = Bid(id, impid, price, adid, nurl, adm, adm_native, adomain, bundle, iurl, cid, crid,
                    cat, attr, api, protocol, qagmediarating, dealid, w, h, exp, burl, lurl, tactic, language,
                    wratio, hratio, ext, apis,
                unknownFields)

            // Holds the adapter, Parcel creator and serial id for Bid; the SeatBid and BidResponse
            // adapters reach Bid only through ADAPTER.
            @OptIn(ExperimentalUnsignedTypes::class)
            public companion object {
                // Length-delimited proto2 adapter. The type URL string identifies the message
                // type, and the last argument names the schema file it belongs to.
                @JvmField
                val ADAPTER: ProtoAdapter<Bid> = object : ProtoAdapter<Bid>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Bid::class,
                    "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid.Bid",
                    PROTO_2,
                    null,
                    "third_party/iab/openrtb/v2/core.proto"
                ) {
                    // Sums, field by field, the bytes that encode writes, keys and length prefixes
                    // included, plus the raw unknownFields. Null fields and empty lists add 0. The
                    // sum must match what encode writes, because a nested Bid written forward
                    // inside SeatBid is length-prefixed with this value.
                    override fun encodedSize(value: Bid): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.impid)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.price)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.adm)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cid)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.crid)
                        size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(11, value.attr)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.w)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.adomain)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.iurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.dealid)
                        // These null guards give the same total as the unguarded calls around
                        // them, since a null value already adds nothing.
                        if (value.api != null)
                            size += APIFramework.ADAPTER.encodedSizeWithTag(18, value.api)
                        if (value.protocol != null)
                            size += Protocol.ADAPTER.encodedSizeWithTag(19, value.protocol)
                        if (value.qagmediarating != null)
                            size += QAGMediaRating.ADAPTER.encodedSizeWithTag(20, value.qagmediarating)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.exp)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.burl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.lurl)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.tactic)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.language)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.wratio)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.hratio)
                        size += BidExt.ADAPTER.encodedSizeWithTag(28, value.ext)
                        size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(29, value.apis)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.cat)
                        // adm_native is counted even when adm is set; the init check ensures that
                        // at most one of the two adds bytes.
                        size += NativeResponse.ADAPTER.encodedSizeWithTag(50, value.adm_native)
                        return size
                    }

                    // Writes the fields in the order of tags 1 to 6, 9, 10, 11, 16, 17, 7, 8, 13,
                    // 18 to 29, 14, 15 and 50 rather than in ascending tag order; decode accepts
                    // any order. Null fields and empty lists write nothing.
                    override fun encode(writer: ProtoWriter, value: Bid) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
                        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
                        APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
                        Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
                        QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
                        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
                        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
                        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
                        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
                        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
                        BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
                        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
                        NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
                        // Unknown fields go after all the known ones, so a re-encoded message
                        // keeps them but not their original position among the tags.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The exact reverse of the forward encode. ReverseProtoWriter fills its buffer
                    // from the end, so writing unknownFields first and tag 1 last gives the same
                    // byte order as the ProtoWriter path; the two methods must change together.
                    override fun encode(writer: ReverseProtoWriter, `value`: Bid) {
                        writer.writeBytes(value.unknownFields)
                        NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
                        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
                        APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
                        BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
                        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
                        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
                        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
                        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
                        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
                        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
                        QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
                        Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
                        APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
                        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
                        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
                        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
                        CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
                        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    }

                    // Each single field starts null and each repeated field starts as an empty
                    // list, so a tag missing from the input stays visible as null until the
                    // required checks at the end.
                    override fun decode(reader: ProtoReader): Bid {
                        var id: String? = null
                        var impid: String? = null
                        var price: Double? = null
                        var adid: String? = null
                        var nurl: String? = null
                        var adm: String? = null
                        var adm_native: NativeResponse? = null
                        var cid: String? = null
                        var crid: String? = null
                        val attr = mutableListOf<CreativeAttribute>()
                        var w: Int? = null
                        var h: Int? = null
                        val adomain = mutableListOf<String>()
                        var iurl: String? = null
                        var dealid: String? = null
                        var api: APIFramework? = null
                        var protocol: Protocol? = null
                        var qagmediarating: QAGMediaRating? = null
                        var exp: Int? = null
                        var burl: String? = null
                        var lurl: String? = null
                        var tactic: String? = null
                        var language: String? = null
                        var wratio: Int? = null
                        var hratio: Int? = null
                        var ext: BidExt? = null
                        val apis = mutableListOf<APIFramework>()
                        var bundle: String? = null
                        val cat = mutableListOf<String>()
                        // forEachTag reads up to the end of this message and returns the bytes of
                        // every tag passed to readUnknownField or addUnknownField; those bytes
                        // become the new Bid's unknownFields.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> impid = ProtoAdapter.STRING.decode(reader)
                                3 -> price = ProtoAdapter.DOUBLE.decode(reader)
                                4 -> adid = ProtoAdapter.STRING.decode(reader)
                                5 -> nurl = ProtoAdapter.STRING.decode(reader)
                                6 -> adm = ProtoAdapter.STRING.decode(reader)
                                9 -> cid = ProtoAdapter.STRING.decode(reader)
                                10 -> crid = ProtoAdapter.STRING.decode(reader)
                                // Each attr value is appended in order. A number with no
                                // CreativeAttribute constant is left out of the list and kept as a
                                // varint under tag 11 in the unknown fields, so if only the middle
                                // one of three values is unrecognized, attr holds the first and
                                // the third.
                                11 -> try {
                                    attr.add(CreativeAttribute.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                16 -> w = ProtoAdapter.INT32.decode(reader)
                                17 -> h = ProtoAdapter.INT32.decode(reader)
                                // adomain and cat each gather one string for every occurrence of
                                // their tag.
                                7 -> adomain.add(ProtoAdapter.STRING.decode(reader))
                                8 -> iurl = ProtoAdapter.STRING.decode(reader)
                                13 -> dealid = ProtoAdapter.STRING.decode(reader)
                                // Single enum fields use the same fallback: an unrecognized api
                                // number leaves api at whatever an earlier occurrence set, or
                                // null, and the number is kept in unknownFields.
                                18 -> try {
                                    api = APIFramework.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                19 -> try {
                                    protocol = Protocol.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                20 -> try {
                                    qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                21 -> exp = ProtoAdapter.INT32.decode(reader)
                                22 -> burl = ProtoAdapter.STRING.decode(reader)
                                23 -> lurl = ProtoAdapter.STRING.decode(reader)
                                24 -> tactic = ProtoAdapter.STRING.decode(reader)
                                25 -> language = ProtoAdapter.STRING.decode(reader)
                                26 -> wratio = ProtoAdapter.INT32.decode(reader)
                                27 -> hratio = ProtoAdapter.INT32.decode(reader)
                                // The nested message is decoded whole by BidExt.ADAPTER, and any
                                // exception it throws ends the decoding of this Bid.
                                28 -> ext = BidExt.ADAPTER.decode(reader)
                                // An unrecognized apis value is dropped from the list but kept
                                // under tag 29 in unknownFields, and re-encoding writes it after
                                // the known fields.
                                29 -> try {
                                    apis.add(APIFramework.ADAPTER.decode(reader))
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                14 -> bundle = ProtoAdapter.STRING.decode(reader)
                                15 -> cat.add(ProtoAdapter.STRING.decode(reader))
                                50 -> adm_native = NativeResponse.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Tags 1, 2 and 3 are required, so a Bid without any one of them fails
                        // here with IllegalStateException naming the field. When a
                        // single-valued tag appears more than once, the last value read wins.
                        // Repeated tags keep every value in arrival order. The constructor's
                        // adm/adm_native check runs here as well.
                        return Bid(
                            id = id ?: throw missingRequiredFields(id, "id"),
                            impid = impid ?: throw missingRequiredFields(impid, "impid"),
                            price = price ?: throw missingRequiredFields(price, "price"),
                            adid = adid,
                            nurl = nurl,
                            adm = adm,
                            adm_native = adm_native,
                            adomain = adomain,
                            bundle = bundle,
                            iurl = iurl,
                            cid = cid,
                            crid = crid,
                            cat = cat,
                            attr = attr,
                            api = api,
                            protocol = protocol,
                            qagmediarating = qagmediarating,
                            dealid = dealid,
                            w = w,
                            h = h,
                            exp = exp,
                            burl = burl,
                            lurl = lurl,
                            tactic = tactic,
                            language = language,
                            wratio = wratio,
                            hratio = hratio,
                            ext = ext,
                            apis = apis,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts only the two nested messages and drops unknownFields; every scalar
                    // and list of the Bid is kept. A null value stays null and a non-null one
                    // stays non-null, so the adm_oneof check inside copy passes for any Bid that
                    // was valid.
                    override fun redact(`value`: Bid): Bid = value.copy(
                        ext = value.ext?.let(BidExt.ADAPTER::redact),
                        adm_native = value.adm_native?.let(NativeResponse.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Parcel creator made by AndroidMessage.newCreator from ADAPTER, so reading a Bid
                // from a Parcel goes through this adapter's decode.
                @JvmField
                val CREATOR: Parcelable.Creator<Bid> = AndroidMessage.newCreator(ADAPTER)

                // Fixed serial id for Java serialization of Bid.
                private const val serialVersionUID: Long = 0L
            }
        }

        @OptIn(ExperimentalUnsignedTypes::class)
        public companion object {
            /**
             * Default value for group. Nothing in this file applies it: decode leaves group null
             * when tag 3 is absent, so readers must substitute it themselves.
             */
            const val DEFAULT_GROUP: Int = 0

            /**
             * Adapter for SeatBid. It encodes and decodes each element through Bid.ADAPTER, so
             * Bid's required fields and adm_oneof rule apply to every nested bid.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SeatBid> = object : ProtoAdapter<SeatBid>(
                FieldEncoding.LENGTH_DELIMITED,
                SeatBid::class,
                "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid",
                PROTO_2,
                null,
                "third_party/iab/openrtb/v2/core.proto"
            ) {
                // Gives the same total that encode writes: the unknownFields size plus seat, group
                // and the bid list, with each bid counted together with its key and length prefix.
                // A SeatBid with nothing set sizes to unknownFields.size alone.
                override fun encodedSize(value: SeatBid): Int = value.unknownFields.size +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.seat) +
                        ProtoAdapter.UINT32.encodedSizeWithTag(3, value.group) +
                        Bid.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bid)

                // Writes the bid list first, then seat and group, and the unknown fields last.
                override fun encode(writer: ProtoWriter, value: SeatBid) {
                    Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode step for step in reverse, so the finished bytes come
                // out in the same order.
                override fun encode(writer: ReverseProtoWriter, `value`: SeatBid) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
                    Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
                }

                // seat and group keep the last value seen, and bid gathers every nested Bid in
                // arrival order.
                override fun decode(reader: ProtoReader): SeatBid {
                    var seat: String? = null
                    var group: Int? = null
                    val bid = mutableListOf<Bid>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            2 -> seat = ProtoAdapter.STRING.decode(reader)
                            // UINT32 decode returns the 32 bits as an Int, so a wire value above
                            // Int.MAX_VALUE comes back negative.
                            3 -> group = ProtoAdapter.UINT32.decode(reader)
                            // A nested Bid that lacks a required field or sets both adm fields
                            // throws, and that failure ends the decoding of this SeatBid and of
                            // any enclosing BidResponse.
                            1 -> bid.add(Bid.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // SeatBid has no required fields, so any well-formed input, even one with no
                    // tags at all, yields an instance.
                    return SeatBid(
                        bid = bid,
                        seat = seat,
                        group = group,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each Bid through Bid.ADAPTER and drops the unknownFields at this level;
                // seat and group are kept.
                override fun redact(`value`: SeatBid): SeatBid = value.copy(
                    bid = value.bid.redactElements(Bid.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Parcel creator for SeatBid, built on ADAPTER in the same way as Bid's.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SeatBid> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    public companion object {
        /**
         * Adapter for the outer message. It reaches bids only through SeatBid.ADAPTER, which in
         * turn uses Bid.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BidResponse> = object : ProtoAdapter<BidResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            BidResponse::class,
            "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse",
            PROTO_2,
            null,
            "third_party/iab/openrtb/v2/core.proto"
        ) {
            // Counts id, the optional strings, nbr and each SeatBid with its key and length
            // prefix, plus unknownFields. A response with only id "r1" and no unknown fields sizes
            // to 1 key byte + 1 length byte + 2 bytes = 4.
            override fun encodedSize(value: BidResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cur)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.customdata)
                size += NoBidReason.ADAPTER.encodedSizeWithTag(6, value.nbr)
                size += SeatBid.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seatbid)
                return size
            }

            // Writes the scalars first, in tag order 1, 3, 4, 5, 6, then every SeatBid entry under
            // tag 2, then the unknown fields.
            override fun encode(writer: ProtoWriter, value: BidResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
                NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
                SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
                writer.writeBytes(value.unknownFields)
            }

            // Reverses the forward encode step for step, so both paths produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: BidResponse) {
                writer.writeBytes(value.unknownFields)
                SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
                NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Single fields keep their last occurrence, and seatbid gathers every entry in arrival
            // order.
            override fun decode(reader: ProtoReader): BidResponse {
                var id: String? = null
                var bidid: String? = null
                var cur: String? = null
                var customdata: String? = null
                var nbr: NoBidReason? = null
                val seatbid = mutableListOf<SeatBid>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // Each entry is decoded whole by SeatBid.ADAPTER, which decodes its bids
                        // in turn, so an error at any depth stops this decode.
                        2 -> seatbid.add(SeatBid.ADAPTER.decode(reader))
                        3 -> bidid = ProtoAdapter.STRING.decode(reader)
                        4 -> cur = ProtoAdapter.STRING.decode(reader)
                        5 -> customdata = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized nbr number leaves nbr as it was and is kept as a varint
                        // under tag 6 in unknownFields.
                        6 -> try {
                            nbr = NoBidReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Only id is required here; without tag 1 this throws IllegalStateException naming
                // id, while every other field may be absent.
                return BidResponse(
                    id = id ?: throw missingRequiredFields(id, "id"),
                    seatbid = seatbid,
                    bidid = bidid,
                    cur = cur,
                    customdata = customdata,
                    nbr = nbr,
                    unknownFields = unknownFields
                )
            }

            // Redacts every SeatBid, and through them every Bid, and drops the unknownFields at
            // this level; id, bidid, cur, customdata and nbr are kept as they are.
            override fun redact(`value`: BidResponse): BidResponse = value.copy(
                seatbid = value.seatbid.redactElements(SeatBid.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel creator for the whole response, built on ADAPTER like the nested creators, so its
         * nested seat bids and bids travel inside the same encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
