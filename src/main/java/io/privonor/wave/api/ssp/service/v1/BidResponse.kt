/*
 * Holds one bid response as an immutable Wire proto2 message: four required strings (id, adm,
 * bid_id, imp_id), two required nested messages (bidder, billing), a set of optional scalars and
 * enums, and a repeated apis list. Encoding and decoding are delegated to ADAPTER, which is built
 * from BidResponseAdapter. ADAPTER is handed both to the AndroidMessage base class and to CREATOR,
 * so the wire form and the Parcelable form go through the same adapter. equals, hashCode and
 * toString each cover every field, and hashCode caches its value in the base class.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import io.privonor.wave.BidResponseAdapter
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Constructor parameters feed the vals below one to one. unknownFields goes to the base class,
 * where Wire keeps bytes for tags this class does not declare, so they are not lost when the
 * message is written out again.
 */
class BidResponse(
    id: String,
    adm: String,
    cid: String? = null,
    crid: String? = null,
    api: APIFramework? = null,
    protocol: Protocol? = null,
    exp: Int? = null,
    bid_id: String,
    imp_id: String,
    bidder: BidderInfo,
    billing: AuctionBillingEncrypted,
    ext: BidExt? = null,
    bundle: String? = null,
    language: String? = null,
    w: Int? = null,
    h: Int? = null,
    apis: List<APIFramework> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BidResponse, Nothing>(ADAPTER, unknownFields)
{
    /**
     * Each tag number identifies its field on the wire. Tags run 1 to 7 and then 9 to 18. A new
     * field needs a tag not already declared here, or older encoded data would be read into the
     * wrong field.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 0)
    val id: String = id
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 1)
    val adm: String = adm
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    val cid: String? = cid
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val crid: String? = crid
    @field:WireField(tag = 5, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER", schemaIndex = 4)
    val api: APIFramework? = api
    @field:WireField(tag = 6, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol#ADAPTER", schemaIndex = 5)
    val protocol: Protocol? = protocol
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 6)
    val exp: Int? = exp
    /**
     * REQUIRED marks a proto2 required field. Like id and adm, it is a non-null Kotlin String, so
     * the constructor cannot be called without it.
     */
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 7)
    val bid_id: String = bid_id
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 8)
    val imp_id: String = imp_id
    @field:WireField(tag = 11, adapter = "io.privonor.wave.api.shared.bidding.v1.BidderInfo#ADAPTER", label = WireField.Label.REQUIRED, schemaIndex = 9)
    val bidder: BidderInfo = bidder
    @field:WireField(tag = 12, adapter = "io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted#ADAPTER", label = WireField.Label.REQUIRED, schemaIndex = 10)
    val billing: AuctionBillingEncrypted = billing
    @field:WireField(tag = 13, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt#ADAPTER", schemaIndex = 11)
    val ext: BidExt? = ext
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 12)
    val bundle: String? = bundle
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 13)
    val language: String? = language
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 14)
    val w: Int? = w
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 15)
    val h: Int? = h
    /**
     * Stored through immutableCopyOf, so the message holds its own read-only list rather than the
     * list the caller passed in.
     */
    @field:WireField(tag = 18, adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 16)
    val apis: List<APIFramework> = immutableCopyOf("apis", apis)

    /**
     * Every parameter defaults to this message's current value, so naming one argument changes
     * only that field. The result is a new message built through the primary constructor, which
     * means apis is copied again.
     */
    fun copy(
        id: String = this.id,
        adm: String = this.adm,
        cid: String? = this.cid,
        crid: String? = this.crid,
        api: APIFramework? = this.api,
        protocol: Protocol? = this.protocol,
        exp: Int? = this.exp,
        bid_id: String = this.bid_id,
        imp_id: String = this.imp_id,
        bidder: BidderInfo = this.bidder,
        billing: AuctionBillingEncrypted = this.billing,
        ext: BidExt? = this.ext,
        bundle: String? = this.bundle,
        language: String? = this.language,
        w: Int? = this.w,
        h: Int? = this.h,
        apis: List<APIFramework> = this.apis,
        unknownFields: ByteString = this.unknownFields): BidResponse = BidResponse(
            id = id,
            adm = adm,
            cid = cid,
            crid = crid,
            api = api,
            protocol = protocol,
            exp = exp,
            bid_id = bid_id,
            imp_id = imp_id,
            bidder = bidder,
            billing = billing,
            ext = ext,
            bundle = bundle,
            language = language,
            w = w,
            h = h,
            apis = apis,
            unknownFields = unknownFields,
        )

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers. Reaching it, for example through Java, always throws
     * AssertionError, because this class has no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BidResponse) return false
        // unknownFields is checked before the declared fields. Two messages whose declared fields
        // all match but whose unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        return id == other.id &&
                adm == other.adm &&
                cid == other.cid &&
                crid == other.crid &&
                api == other.api &&
                protocol == other.protocol &&
                exp == other.exp &&
                bid_id == other.bid_id &&
                imp_id == other.imp_id &&
                bidder == other.bidder &&
                billing == other.billing &&
                ext == other.ext &&
                bundle == other.bundle &&
                language == other.language &&
                w == other.w &&
                h == other.h &&
                apis == other.apis
    }

    /**
     * Starts from the hash of unknownFields and folds in each field in declaration order as result
     * * 37 + fieldHash, with a null optional counting as 0. For example, with an unknownFields
     * hash of 1 and an id hash of 5, the running value after id is 1 * 37 + 5 = 42. Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        // The result is cached in the message's hashCode field
        var result = super<AndroidMessage>.hashCode
        // Zero means the hash has not been computed yet. If the real hash happens to be 0, it is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + adm.hashCode()
            result = result * 37 + (cid?.hashCode()?:0)
            result = result * 37 + (crid?.hashCode()?:0)
            result = result * 37 + (api?.hashCode()?:0)
            result = result * 37 + (protocol?.hashCode()?:0)
            result = result * 37 + (exp?.hashCode()?:0)
            result = result * 37 + bid_id.hashCode()
            result = result * 37 + imp_id.hashCode()
            result = result * 37 + bidder.hashCode()
            result = result * 37 + billing.hashCode()
            result = result * 37 + (ext?.hashCode()?:0)
            result = result * 37 + (bundle?.hashCode()?:0)
            result = result * 37 + (language?.hashCode()?:0)
            result = result * 37 + (w?.hashCode()?:0)
            result = result * 37 + (h?.hashCode()?:0)
            result = result * 37 + apis.hashCode()
            // Cached only after all fields are folded in, so a partly computed value is never
            // stored.
            super<AndroidMessage>.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Builds a list of "name=value" entries and joins them. String fields go through sanitize,
        // while enum and message fields use their own toString.
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """adm=${sanitize(adm)}"""
        // Null optionals are left out rather than printed as null. A message with only its
        // required fields yields exactly six entries: id, adm, bid_id, imp_id, bidder and billing.
        if (cid != null) result += """cid=${sanitize(cid)}"""
        if (crid != null) result += """crid=${sanitize(crid)}"""
        if (api != null) result += """api=$api"""
        if (protocol != null) result += """protocol=$protocol"""
        if (exp != null) result += """exp=$exp"""
        result += """bid_id=${sanitize(bid_id)}"""
        result += """imp_id=${sanitize(imp_id)}"""
        result += """bidder=$bidder"""
        result += """billing=$billing"""
        if (ext != null) result += """ext=$ext"""
        if (bundle != null) result += """bundle=${sanitize(bundle)}"""
        if (language != null) result += """language=${sanitize(language)}"""
        if (w != null) result += """w=$w"""
        if (h != null) result += """h=$h"""
        // An empty apis list is left out, the same way null optionals are.
        if (apis.isNotEmpty()) result += """apis=$apis"""
        // Output has the form BidResponse{id=…, adm=…, …}, with entries in field declaration
        // order.
        return result.joinToString(prefix = "BidResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Fixed at 0 for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
        /**
         * Constructed with length-delimited encoding, this class and proto2 syntax. The base-class
         * constructor above receives this same instance.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BidResponse> = BidResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            BidResponse::class,
            Syntax.PROTO_2
        )
        /**
         * Creates instances from a Parcel through ADAPTER, so parcelled messages use the same
         * encoding as the wire format.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BidResponse> = AndroidMessage.newCreator(ADAPTER)
    }
}
