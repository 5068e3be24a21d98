/*
 * Models an OpenRTB native ad response as immutable proto2 messages for the Wire runtime. The
 * outer NativeResponse holds a required Link, lists of Asset and EventTracker, and tracker URL
 * strings. Each Asset carries at most one nested Title, Image, Video or Data object. Every message
 * class pairs read-only properties with a companion ADAPTER that sizes, writes (forwards and
 * backwards), reads and redacts it, plus a Parcelable CREATOR built from that adapter. Decoding
 * walks tags, keeps unrecognised ones as unknownFields and fails when a required field never
 * arrived; the outer adapter calls the nested adapters for the whole tree.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Native ad markup as used by the OpenRTB native ad specification.
 */
class NativeResponse(
    /**
     * Version of the Native Markup version in use.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val ver: String? = null,
    assets: List<Asset> = emptyList(),
    assetsurl: String? = null,
    dcourl: String? = null,
    link: Link,
    imptrackers: List<String> = emptyList(),
    jstracker: String? = null,
    eventtrackers: List<EventTracker> = emptyList(),
    privacy: String? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : com.squareup.wire.AndroidMessage<NativeResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * List of asset objects. Each object must have an asset ID. Only the ID plus one of the specific "asset type" structures should be used.
     */
    @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset#ADAPTER",
        label = com.squareup.wire.WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The constructor argument goes through immutableCopyOf under the field name. This property,
     * not the argument, is what equals, hashCode, toString and the adapter read. An empty list
     * contributes no bytes at all to the encoding.
     */
    val assets: List<Asset> = immutableCopyOf("assets", assets)

    /**
     * URL of the Native Markup assets endpoint.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * A null value is left out of encodedSize and both encode methods. An empty string is still
     * written as tag 6 with length zero, which is 2 bytes.
     */
    val assetsurl: String? = assetsurl

    /**
     * URL offering alternate delivery of the Native Markup assets to the page.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    /**
     * Tag 7 comes right after tag 6 in schemaIndex order, so the forward encode writes dcourl
     * after assetsurl and before link (tag 3). Wire order follows schemaIndex, not tag number.
     */
    val dcourl: String? = dcourl

    /**
     * A Link object representing the call to action for this native ad.
     */
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Link#ADAPTER",
        label = com.squareup.wire.WireField.Label.REQUIRED,
        schemaIndex = 4,
    )
    /**
     * Non-null and labelled REQUIRED, so it is counted and written in every encoding, and decode
     * rejects input that lacks it. A NativeResponse therefore cannot exist without a Link.
     */
    val link: Link = link

    /**
     * Array of impression tracking URLs.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = com.squareup.wire.WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    /**
     * Repeated strings are written as one tag-4 record per element, not packed. Duplicates and
     * order are kept as given, and equals compares the lists element by element in order.
     */
    val imptrackers: List<String> = immutableCopyOf("imptrackers", imptrackers)

    /**
     * JS executable to execute upon rendering.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    /**
     * Held as an opaque string. Nothing in this file runs or inspects it; it is encoded under tag
     * 5 only when non-null.
     */
    val jstracker: String? = jstracker

    /**
     * Array of event tracking objects.
     */
    @field:WireField(
        tag = 8,
        adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}EventTracker#ADAPTER",
        label = com.squareup.wire.WireField.Label.REPEATED,
        schemaIndex = 7,
    )
    /**
     * Each element is a full EventTracker written as its own length-delimited tag-8 record. One
     * tracker that fails to decode makes the whole NativeResponse decode fail.
     */
    val eventtrackers: List<EventTracker> = immutableCopyOf("eventtrackers", eventtrackers)

    /**
     * URL of the ad's privacy policy. OPTIONAL
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
    )
    /**
     * Tag 9 is last in schemaIndex order, so the forward encode writes it just before the
     * preserved unknown-field bytes.
     */
    val privacy: String? = privacy

    /**
     * HIDDEN removes newBuilder from Kotlin call sites entirely; instances are made with the
     * constructor or copy.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Overrides the base builder hook only to throw AssertionError, so a Java caller reaching it
     * fails at once instead of getting a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Value equality over every property. The type check means an instance of another message type
     * is never equal, and the identity check skips the field comparisons for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NativeResponse) return false
        // Unknown fields are compared first, so two responses with the same known fields but
        // different preserved bytes from unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (ver != other.ver) return false
        // List equality is order-sensitive: the same assets in another order make the messages
        // differ.
        if (assets != other.assets) return false
        if (assetsurl != other.assetsurl) return false
        if (dcourl != other.dcourl) return false
        // Delegates to Link.equals, which compares unknown bytes, url, clicktrackers and fallback.
        if (link != other.link) return false
        if (imptrackers != other.imptrackers) return false
        if (jstracker != other.jstracker) return false
        if (eventtrackers != other.eventtrackers) return false
        if (privacy != other.privacy) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, using 0 to mean "not computed yet".
     * Caching is valid because every property is a val.
     */
    override fun hashCode(): Int {
        // A fold that happens to produce exactly 0 looks the same as "not cached", so such a
        // message recomputes on each call; the value returned is still the same.
        var result = hashCode
        if (result == 0) {
            // Seeding with the unknown-field bytes keeps hashCode consistent with equals, which
            // also compares them.
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field, counting null as 0, and Int
            // overflow wraps. For example, a seed of 1 followed by a null ver gives 1*37+0 = 37.
            result = result * 37 + (ver?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + (assetsurl?.hashCode() ?: 0)
            result = result * 37 + (dcourl?.hashCode() ?: 0)
            // No null fallback is needed because link is non-null.
            result = result * 37 + link.hashCode()
            result = result * 37 + imptrackers.hashCode()
            result = result * 37 + (jstracker?.hashCode() ?: 0)
            result = result * 37 + eventtrackers.hashCode()
            result = result * 37 + (privacy?.hashCode() ?: 0)
            // The result is stored only after all fields are folded in, so a partly built value is
            // never cached.
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set (non-null strings, non-empty lists) plus the required
     * link. A response with nothing but a link whose url is u prints as
     * NativeResponse{link=Link{url=u}}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each string is passed through sanitize before being joined, while nested messages print
        // through their own toString.
        if (ver != null) result += """ver=${sanitize(ver)}"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        if (assetsurl != null) result += """assetsurl=${sanitize(assetsurl)}"""
        if (dcourl != null) result += """dcourl=${sanitize(dcourl)}"""
        // Printed unconditionally because link can never be null.
        result += """link=$link"""
        // Repeated strings use the list form of sanitize. The asset and tracker lists print
        // through each element's toString.
        if (imptrackers.isNotEmpty()) result += """imptrackers=${sanitize(imptrackers)}"""
        if (jstracker != null) result += """jstracker=${sanitize(jstracker)}"""
        if (eventtrackers.isNotEmpty()) result += """eventtrackers=$eventtrackers"""
        if (privacy != null) result += """privacy=${sanitize(privacy)}"""
        // Fields appear in declaration order, separated by a comma and a space inside the
        // class-name braces.
        return result.joinToString(prefix = "NativeResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance through the primary constructor, so list arguments pass through
     * immutableCopyOf again. Any argument left out keeps this instance's value, including its
     * unknownFields.
     */
    fun copy(
        ver: String? = this.ver,
        assets: List<Asset> = this.assets,
        assetsurl: String? = this.assetsurl,
        dcourl: String? = this.dcourl,
        link: Link = this.link,
        imptrackers: List<String> = this.imptrackers,
        jstracker: String? = this.jstracker,
        eventtrackers: List<EventTracker> = this.eventtrackers,
        privacy: String? = this.privacy,
        unknownFields: ByteString = this.unknownFields,
    ): NativeResponse = NativeResponse(ver, assets, assetsurl, dcourl, link, imptrackers, jstracker, eventtrackers,
        privacy, unknownFields)

    /**
     * ADAPTER is handed to the AndroidMessage superclass by every constructor call, and CREATOR is
     * built from it.
     */
    companion object {
        // Exposed as a static field for Java. The arguments fix length-delimited encoding for use
        // as a nested field, the type URL, proto2 syntax, a null identity value (so there is no
        // default instance) and the source proto path.
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<NativeResponse> = object : com.squareup.wire.ProtoAdapter<NativeResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        NativeResponse::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
            // Must count exactly the bytes that both encode methods emit, because a parent writes
            // this number as the length prefix before the nested bytes. Starting from the
            // unknown-field size keeps preserved bytes in the total.
            override fun encodedSize(`value`: NativeResponse): Int {
                var size = value.unknownFields.size
                // An optional string adds a key byte, a length varint and its UTF-8 bytes only
                // when non-null. For example, ver = "1.2" costs 1 + 1 + 3 = 5 bytes; tags up to 15
                // need a single key byte.
                if (value.ver != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
                // The repeated adapter adds one tagged, length-prefixed record per asset, and 0
                // for an empty list.
                size += Asset.ADAPTER.asRepeated().encodedSizeWithTag(2, value.assets)
                if (value.assetsurl != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.assetsurl)
                if (value.dcourl != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dcourl)
                // The required link is always counted. encodedSizeWithTag includes its key and its
                // own length prefix.
                size += Link.ADAPTER.encodedSizeWithTag(3, value.link)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.imptrackers)
                if (value.jstracker != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jstracker)
                size += EventTracker.ADAPTER.asRepeated().encodedSizeWithTag(8, value.eventtrackers)
                if (value.privacy != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.privacy)
                return size
            }

            // Writes fields in schemaIndex order (tags 1, 2, 6, 7, 3, 4, 5, 8, 9), not ascending
            // tag order. The result still decodes, because decode dispatches on each tag as it
            // arrives.
            override fun encode(writer: ProtoWriter, `value`: NativeResponse) {
                if (value.ver != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
                Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
                if (value.assetsurl != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
                if (value.dcourl != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
                Link.ADAPTER.encodeWithTag(writer, 3, value.link)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
                if (value.jstracker != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
                EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
                if (value.privacy != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
                // Preserved unknown bytes go last, so after a decode and re-encode, unrecognised
                // fields move behind all known ones.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so this method emits the exact
            // reverse of the forward sequence, unknown bytes first, to give the same final byte
            // order. A field added to one encode method needs the mirrored position in the other.
            override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.privacy != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
                EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
                if (value.jstracker != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
                Link.ADAPTER.encodeWithTag(writer, 3, value.link)
                if (value.dcourl != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
                if (value.assetsurl != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
                Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
                if (value.ver != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
            }

            // Starts each field at null or an empty list, then assigns or appends as tags arrive.
            // A repeated singular tag keeps only its last value, while tags 2, 4 and 8 accumulate
            // in wire order.
            override fun decode(reader: ProtoReader): NativeResponse {
                var ver: String? = null
                val assets = mutableListOf<Asset>()
                var assetsurl: String? = null
                var dcourl: String? = null
                var link: Link? = null
                val imptrackers = mutableListOf<String>()
                var jstracker: String? = null
                val eventtrackers = mutableListOf<EventTracker>()
                var privacy: String? = null
                // forEachTag loops to the end of the current message and returns the bytes that
                // readUnknownField captured; these become the result's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> ver = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record is decoded as a whole Asset. A nested asset with no id, or
                    // with two content objects, aborts this entire decode.
                    2 -> assets.add(Asset.ADAPTER.decode(reader))
                    6 -> assetsurl = ProtoAdapter.STRING.decode(reader)
                    7 -> dcourl = ProtoAdapter.STRING.decode(reader)
                    // A second tag-3 record replaces the first link rather than merging into it.
                    3 -> link = Link.ADAPTER.decode(reader)
                    4 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
                    5 -> jstracker = ProtoAdapter.STRING.decode(reader)
                    8 -> eventtrackers.add(EventTracker.ADAPTER.decode(reader))
                    9 -> privacy = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // If tag 3 never appeared, decode throws IllegalStateException; there is no
                // default Link to fall back on. Optional strings stay null and repeated fields
                // stay empty when absent.
                return NativeResponse(
                  ver = ver,
                  assets = assets,
                  assetsurl = assetsurl,
                  dcourl = dcourl,
                  link = link ?: throw missingRequiredFields(link, "link"),
                  imptrackers = imptrackers,
                  jstracker = jstracker,
                  eventtrackers = eventtrackers,
                  privacy = privacy,
                  unknownFields = unknownFields
                )
            }

            // Returns a copy with unknown bytes dropped and each nested message passed through its
            // own adapter's redact. The strings and imptrackers are kept as they are, since no
            // field here is marked redacted.
            override fun redact(`value`: NativeResponse): NativeResponse = value.copy(
              assets = value.assets.redactElements(Asset.ADAPTER),
              link = Link.ADAPTER.redact(value.link),
              eventtrackers = value.eventtrackers.redactElements(EventTracker.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }

        // Parcel support built from ADAPTER, so writing to and reading from a Parcel uses the same
        // encode and decode, including the required-link check.
        @JvmField
        val CREATOR: Parcelable.Creator<NativeResponse> = AndroidMessage.newCreator(ADAPTER)

        // Fixed version id for Java serialization of this message type.
        private const val serialVersionUID: Long = 0L
    }

    /**
     * One native asset: a required integer id, an optional required flag, at most one content
     * object among title, img, video and data_, and an optional Link of its own. The init block
     * enforces the at-most-one rule on every construction path: constructor, copy, decode and
     * redact.
     */
    class Asset(
        /**
         * Required: Unique ID of the asset.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = com.squareup.wire.WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val id: Int,
        /**
         * Set to 1 if the asset is required, or 0 if not required. Defaults to 0 if omitted.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 1,
        )
        val required: Int? = null,
        title: Title? = null,
        img: Image? = null,
        video: Video? = null,
        data_: Data? = null,
        link: Link? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Asset, Nothing>(ADAPTER, unknownFields) {
        /**
         * countNonNull counts the content fields that are set, and two or more makes require throw
         * IllegalArgumentException. For example, title and img together give 2 and fail, while all
         * four null gives 0 and is accepted. link is not part of this group.
         */
        init {
          require(com.squareup.wire.internal.countNonNull(title, img, video, data_) <= 1) {
            "At most one of title, img, video, data_ may be non-null"
          }
        }
        /**
         * Title object for title assets.
         */
        @field:WireField(
            tag = 3,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Title#ADAPTER",
            oneofName = "asset_oneof",
            schemaIndex = 2,
        )
        /**
         * oneofName puts tags 3 to 6 into the asset_oneof group; the init block is what rejects
         * more than one of them being set.
         */
        val title: Title? = title
        /**
         * Image object for image assets.
         */
        @field:WireField(
            tag = 4,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Image#ADAPTER",
            oneofName = "asset_oneof",
            schemaIndex = 3,
        )
        /**
         * Nullable like the other group members, so an asset with no content object at all is
         * valid.
         */
        val img: Image? = img
        /**
         * Video object for video assets.
         */
        @field:WireField(
            tag = 5,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Video#ADAPTER",
            oneofName = "asset_oneof",
            schemaIndex = 4,
        )
        /**
         * Tag 5 member of the content group; it holds a whole Video message, not a URL string.
         */
        val video: Video? = video
        /**
         * Data object for ratings, prices etc.
         */
        @field:WireField(
            tag = 6,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Asset${'$'}Data#ADAPTER",
            oneofName = "asset_oneof",
            schemaIndex = 5,
            declaredName = "data",
        )
        /**
         * declaredName keeps the schema name data while the Kotlin property has a trailing
         * underscore; toString prints it as data_.
         */
        val data_: Data? = data_
        /**
         * Link object for call to actions.
         */
        @field:WireField(
            tag = 7,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse${'$'}Link#ADAPTER",
            schemaIndex = 6,
        )
        /**
         * Unlike NativeResponse.link, this link is optional and outside the oneof group, so it can
         * sit beside any content object.
         */
        val link: Link? = link

        /**
         * Hidden from Kotlin callers, the same as the outer message's builder hook.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * Only reachable from Java, and it always throws AssertionError.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknown bytes, then id and each optional field. Null equals only null, so an
         * absent required flag differs from an explicit 0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (required != other.required) return false
            if (title != other.title) return false
            if (img != other.img) return false
            if (video != other.video) return false
            if (data_ != other.data_) return false
            if (link != other.link) return false
            return true
        }

        /**
         * Uses the same multiply-by-37 fold as the outer message. With seed s and id 5, the first
         * step gives s*37+5, because an Int hashes to its own value.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + (required?.hashCode() ?: 0)
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (img?.hashCode() ?: 0)
                result = result * 37 + (video?.hashCode() ?: 0)
                result = result * 37 + (data_?.hashCode() ?: 0)
                result = result * 37 + (link?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * id is printed unconditionally since it is a non-null Int. Nested content prints through
         * its own toString without sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=$id"""
            if (required != null) result += """required=$required"""
            if (title != null) result += """title=$title"""
            if (img != null) result += """img=$img"""
            if (video != null) result += """video=$video"""
            if (data_ != null) result += """data_=$data_"""
            if (link != null) result += """link=$link"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        /**
         * Goes through the constructor, so the oneof check runs again. Calling copy(img = x) on an
         * asset that already has a title throws.
         */
        fun copy(
            id: Int = this.id,
            required: Int? = this.required,
            title: Title? = this.title,
            img: Image? = this.img,
            video: Video? = this.video,
            data_: Data? = this.data_,
            link: Link? = this.link,
            unknownFields: ByteString = this.unknownFields,
        ): Asset = Asset(id, required, title, img, video, data_, link, unknownFields)

        /**
         * Holds the default for the required flag, the adapter and the parcel creator.
         */
        companion object {
            // The meaning of an absent required flag. The property stays null when tag 2 is
            // missing, so code that wants this default applies it itself.
            const val DEFAULT_REQUIRED: Int = 0

            // Static adapter for Asset; the outer adapter and every Asset constructor call use it.
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Asset> = object : com.squareup.wire.ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                // id is always counted. INT32 writes a negative value as a 10-byte varint, so id =
                // -1 costs 1 key byte + 10 = 11 bytes, while id = 1 costs 2.
                override fun encodedSize(`value`: Asset): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    // UINT32 reads the Int as an unsigned 32-bit number. required = 1 costs 2
                    // bytes with its key, while a negative Int is written as its unsigned value in
                    // 5 varint bytes, 6 bytes with the key.
                    if (value.required != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
                    // Given the init check, at most one of the four content lines adds anything.
                    if (value.title != null) size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
                    if (value.img != null) size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
                    if (value.video != null) size += Video.ADAPTER.encodedSizeWithTag(5, value.video)
                    if (value.data_ != null) size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
                    if (value.link != null) size += Link.ADAPTER.encodedSizeWithTag(7, value.link)
                    return size
                }

                // Here schemaIndex and tag order coincide, so the fields go out as tags 1 to 7,
                // followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Asset) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                    if (value.required != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
                    if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 3, value.title)
                    if (value.img != null) Image.ADAPTER.encodeWithTag(writer, 4, value.img)
                    if (value.video != null) Video.ADAPTER.encodeWithTag(writer, 5, value.video)
                    if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
                    if (value.link != null) Link.ADAPTER.encodeWithTag(writer, 7, value.link)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode, from tag 7 down to tag 1, with the unknown bytes
                // first; the result matches the forward bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.link != null) Link.ADAPTER.encodeWithTag(writer, 7, value.link)
                    if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
                    if (value.video != null) Video.ADAPTER.encodeWithTag(writer, 5, value.video)
                    if (value.img != null) Image.ADAPTER.encodeWithTag(writer, 4, value.img)
                    if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 3, value.title)
                    if (value.required != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                }

                // id is held as Int? so that its absence can be detected. A 0 on the wire is a
                // present id and is accepted.
                override fun decode(reader: ProtoReader): Asset {
                    var id: Int? = null
                    var required: Int? = null
                    var title: Title? = null
                    var img: Image? = null
                    var video: Video? = null
                    var data_: Data? = null
                    var link: Link? = null
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        // A later tag-1 record overwrites an earlier one.
                        1 -> id = ProtoAdapter.INT32.decode(reader)
                        2 -> required = ProtoAdapter.UINT32.decode(reader)
                        // Content tags simply assign. If the input carries two different content
                        // tags, both end up set and the constructor's oneof check rejects the
                        // decoded asset.
                        3 -> title = Title.ADAPTER.decode(reader)
                        4 -> img = Image.ADAPTER.decode(reader)
                        5 -> video = Video.ADAPTER.decode(reader)
                        6 -> data_ = Data.ADAPTER.decode(reader)
                        7 -> link = Link.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    // A missing id makes decode fail through missingRequiredFields before the
                    // constructor runs.
                    return Asset(
                      id = id ?: throw missingRequiredFields(id, "id"),
                      required = required,
                      title = title,
                      img = img,
                      video = video,
                      data_ = data_,
                      link = link,
                      unknownFields = unknownFields
                    )
                }

                // Nullable nested fields are redacted only when present, through ?.let, so null
                // stays null. id and required are kept, and unknown bytes are dropped.
                override fun redact(`value`: Asset): Asset = value.copy(
                  title = value.title?.let(Title.ADAPTER::redact),
                  img = value.img?.let(Image.ADAPTER::redact),
                  video = value.video?.let(Video.ADAPTER::redact),
                  data_ = value.data_?.let(Data.ADAPTER::redact),
                  link = value.link?.let(Link.ADAPTER::redact),
                  unknownFields = ByteString.EMPTY
                )
              }

            // Parcel creator for Asset, backed by the adapter above.
            @JvmField
            val CREATOR: Parcelable.Creator<Asset> = AndroidMessage.newCreator(ADAPTER)

            // Fixed serialization version id for Asset.
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Object specific to Title elements.
         */
        class Title(
            /**
             * Required. The text associated with the text element.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = com.squareup.wire.WireField.Label.REQUIRED,
                schemaIndex = 0,
            )
            val text: String,
            /**
             * The length of the title being displayed.
             */
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 1,
            )
            val len: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Title, Nothing>(ADAPTER, unknownFields) {
            /**
             * Hidden from Kotlin, as in the enclosing classes.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * The builder is not available; a Java call throws AssertionError.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Title equality covers the unknown bytes, the text and the optional len.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Title) return false
                if (unknownFields != other.unknownFields) return false
                if (text != other.text) return false
                if (len != other.len) return false
                return true
            }

            /**
             * Seeded with the unknown bytes, then text, then len with null counted as 0. With seed
             * s, text hash t and no len, the result is (s*37+t)*37.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + text.hashCode()
                    result = result * 37 + (len?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * text is always shown, sanitized; len is shown only when set.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """text=${sanitize(text)}"""
                if (len != null) result += """len=$len"""
                return result.joinToString(prefix = "Title{", separator = ", ", postfix = "}")
            }

            /**
             * Rebuilds through the constructor, keeping any field that is not passed in.
             */
            fun copy(
                text: String = this.text,
                len: Int? = this.len,
                unknownFields: ByteString = this.unknownFields,
            ): Title = Title(text, len, unknownFields)

            /**
             * Companion with the Title adapter and parcel creator.
             */
            companion object {
                // Static adapter that Asset's adapter calls for tag 3.
                @JvmField
                val ADAPTER: com.squareup.wire.ProtoAdapter<Title> = object : com.squareup.wire.ProtoAdapter<Title>(
        FieldEncoding.LENGTH_DELIMITED, 
        Title::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Title", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                    // The required text is counted even when empty: text = "" still costs 2 bytes,
                    // a key and a zero length.
                    override fun encodedSize(`value`: Title): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                        if (value.len != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)
                        return size
                    }

                    // text goes first, then len if set, then unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: Title) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                        if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse of the forward order: unknown bytes, len, then text.
                    override fun encode(writer: ReverseProtoWriter, `value`: Title) {
                        writer.writeBytes(value.unknownFields)
                        if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    }

                    // A missing text makes decode fail; a missing len stays null.
                    override fun decode(reader: ProtoReader): Title {
                        var text: String? = null
                        var len: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            // A repeated tag 1 keeps the last text read.
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            // INT32 value decoded straight into the nullable len.
                            2 -> len = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        // The required text is checked here, after the loop, so the tag order on
                        // the wire does not matter.
                        return Title(
                          text = text ?: throw missingRequiredFields(text, "text"),
                          len = len,
                          unknownFields = unknownFields
                        )
                    }

                    // Title has no nested messages, so redacting only clears the unknown bytes;
                    // text and len are kept.
                    override fun redact(`value`: Title): Title = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                  }

                // Parcel creator backed by Title.ADAPTER.
                @JvmField
                val CREATOR: Parcelable.Creator<Title> = AndroidMessage.newCreator(ADAPTER)

                // Fixed serialization version id for Title.
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Object specific to Image elements.
         */
        class Image(
            /**
             * Type ID of the image element supported by the exchange.
             */
            @field:WireField(
                tag = 4,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.ImageAssetType#ADAPTER",
                schemaIndex = 0,
            )
            val type: ImageAssetType? = null,
            /**
             * Required: URL of the image asset.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = com.squareup.wire.WireField.Label.REQUIRED,
                schemaIndex = 1,
            )
            val url: String,
            /**
             * Width of the image in pixels.
             */
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 2,
            )
            val w: Int? = null,
            /**
             * Height of the image in pixels.
             */
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 3,
            )
            val h: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Image, Nothing>(ADAPTER, unknownFields) {
            /**
             * Hidden from Kotlin, like the other builder hooks.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * Always throws AssertionError.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Compares the unknown bytes, the enum type by equality, then url, w and h.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Image) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (url != other.url) return false
                if (w != other.w) return false
                if (h != other.h) return false
                return true
            }

            /**
             * The fold runs in declaration order: type, url, w, h. A null type, w or h adds 0 at
             * its step.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + url.hashCode()
                    result = result * 37 + (w?.hashCode() ?: 0)
                    result = result * 37 + (h?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * type, w and h appear only when set; url is required and is always printed,
             * sanitized.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                result += """url=${sanitize(url)}"""
                if (w != null) result += """w=$w"""
                if (h != null) result += """h=$h"""
                return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
            }

            /**
             * Rebuilds through the constructor, so url must still be a non-null String.
             */
            fun copy(
                type: ImageAssetType? = this.type,
                url: String = this.url,
                w: Int? = this.w,
                h: Int? = this.h,
                unknownFields: ByteString = this.unknownFields,
            ): Image = Image(type, url, w, h, unknownFields)

            /**
             * Companion with the Image adapter and parcel creator.
             */
            companion object {
                // Static adapter used by Asset's adapter for tag 4.
                @JvmField
                val ADAPTER: com.squareup.wire.ProtoAdapter<Image> = object : com.squareup.wire.ProtoAdapter<Image>(
          FieldEncoding.LENGTH_DELIMITED, 
        Image::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Image", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                    // The enum is sized by its own adapter only when non-null. The required url
                    // always counts, so url = "ab" adds 1 + 1 + 2 = 4 bytes.
                    override fun encodedSize(`value`: Image): Int {
                        var size = value.unknownFields.size
                        if (value.type != null) size += ImageAssetType.ADAPTER.encodedSizeWithTag(4, value.type)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                        if (value.w != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
                        if (value.h != null) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
                        return size
                    }

                    // schemaIndex order puts type (tag 4) ahead of url (tag 1), so the output is
                    // not in ascending tag order.
                    override fun encode(writer: ProtoWriter, `value`: Image) {
                        if (value.type != null) ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                        if (value.w != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
                        if (value.h != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Exact reverse of the forward order, unknown bytes first, so both writers
                    // produce the same bytes.
                    override fun encode(writer: ReverseProtoWriter, `value`: Image) {
                        writer.writeBytes(value.unknownFields)
                        if (value.h != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
                        if (value.w != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                        if (value.type != null) ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
                    }

                    // url is tracked as nullable so its absence can be caught after the loop.
                    override fun decode(reader: ProtoReader): Image {
                        var type: ImageAssetType? = null
                        var url: String? = null
                        var w: Int? = null
                        var h: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            // A number with no matching ImageAssetType constant throws
                            // EnumConstantNotFoundException. It is caught, and type stays null
                            // unless another tag-4 record succeeds.
                            4 -> try {
                              type = ImageAssetType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              // The raw number is kept as a VARINT unknown field under tag 4, so
                              // re-encoding still emits it, though behind the known fields.
                              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // A repeated tag 1 keeps the last url read.
                            1 -> url = ProtoAdapter.STRING.decode(reader)
                            // Width is a signed INT32 and is not range-checked.
                            2 -> w = ProtoAdapter.INT32.decode(reader)
                            // Height is read the same way as width.
                            3 -> h = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        // A missing url makes decode fail; type, w and h may all stay null.
                        return Image(
                          type = type,
                          url = url ?: throw missingRequiredFields(url, "url"),
                          w = w,
                          h = h,
                          unknownFields = unknownFields
                        )
                    }

                    // Clears only the unknown bytes, which also discards any unrecognised enum
                    // number stored there.
                    override fun redact(`value`: Image): Image = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                  }

                @JvmField
                val CREATOR: Parcelable.Creator<Image> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Object specific to Data elements.
         */
        class Data(
            /**
             * Type ID of the data element supported by the exchange.
             */
            @field:WireField(
                tag = 3,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType#ADAPTER",
                schemaIndex = 0,
            )
            val type: DataAssetType? = null,
            /**
             * The length of the data element being displayed.
             */
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 1,
            )
            val len: Int? = null,
            /**
             * Optional. For implementation as a label/value pair, where this contains the label.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 2,
            )
            val label: String? = null,
            value_: String,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Data, Nothing>(ADAPTER, unknownFields) {
            /**
             * Required: The formatted string of data to be displayed. Can contain a formatted value such as "5 stars" or "$10" or "3.4 stars out of 5".
             */
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = com.squareup.wire.WireField.Label.REQUIRED,
                schemaIndex = 3,
                declaredName = "value",
            )
            /**
             * declaredName maps this to the schema field value. It is required and non-null, and
             * an empty string still counts as present.
             */
            val value_: String = value_

            /**
             * Hidden from Kotlin like the other builder hooks.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * Throws AssertionError for any caller that can reach it.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equality over the unknown bytes, type, len, label and value_.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Data) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (len != other.len) return false
                if (label != other.label) return false
                if (value_ != other.value_) return false
                return true
            }

            /**
             * Folds type, len and label with null as 0, then the required value_, which is never
             * null.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (len?.hashCode() ?: 0)
                    result = result * 37 + (label?.hashCode() ?: 0)
                    result = result * 37 + value_.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * label and value_ are sanitized; value_ is always printed.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (type != null) result += """type=$type"""
                if (len != null) result += """len=$len"""
                if (label != null) result += """label=${sanitize(label)}"""
                result += """value_=${sanitize(value_)}"""
                return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
            }

            /**
             * Keeps the constructor's parameter order (type, len, label, value_), which differs
             * from the tag numbers.
             */
            fun copy(
                type: DataAssetType? = this.type,
                len: Int? = this.len,
                label: String? = this.label,
                value_: String = this.value_,
                unknownFields: ByteString = this.unknownFields,
            ): Data = Data(type, len, label, value_, unknownFields)

            /**
             * Companion with the Data adapter and parcel creator.
             */
            companion object {
                // Static adapter used by Asset's adapter for tag 6.
                @JvmField
                val ADAPTER: com.squareup.wire.ProtoAdapter<Data> = object : com.squareup.wire.ProtoAdapter<Data>(
        FieldEncoding.LENGTH_DELIMITED, 
        Data::class,
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Data", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                    // Only value_ is counted unconditionally. For example, value_ = "5 stars" adds
                    // 1 + 1 + 7 = 9 bytes.
                    override fun encodedSize(`value`: Data): Int {
                        var size = value.unknownFields.size
                        if (value.type != null) size += DataAssetType.ADAPTER.encodedSizeWithTag(3, value.type)
                        if (value.len != null) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.len)
                        if (value.label != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                        return size
                    }

                    // Writes in schemaIndex order, tags 3, 4, 1, 2, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: Data) {
                        if (value.type != null) DataAssetType.ADAPTER.encodeWithTag(writer, 3, value.type)
                        if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.len)
                        if (value.label != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse sequence, 2, 1, 4, 3 after the unknown bytes, which produces the
                    // same final bytes as the forward writer.
                    override fun encode(writer: ReverseProtoWriter,
                            `value`: Data) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                        if (value.label != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                        if (value.len != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.len)
                        if (value.type != null) DataAssetType.ADAPTER.encodeWithTag(writer, 3, value.type)
                    }

                    // value_ is nullable here only so that its absence can be detected.
                    override fun decode(reader: ProtoReader): Data {
                        var type: DataAssetType? = null
                        var len: Int? = null
                        var label: String? = null
                        var value_: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            // An unmatched DataAssetType number is caught and leaves type null.
                            3 -> try {
                              type = DataAssetType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              // The number is preserved as a VARINT unknown field under tag 3, so
                              // it survives re-encoding.
                              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Signed INT32 length with no range check.
                            4 -> len = ProtoAdapter.INT32.decode(reader)
                            1 -> label = ProtoAdapter.STRING.decode(reader)
                            // The last tag-2 record wins if several arrive.
                            2 -> value_ = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        // A missing value_ fails decode; the error uses the Kotlin name value_.
                        return Data(
                          type = type,
                          len = len,
                          label = label,
                          value_ = value_ ?: throw missingRequiredFields(value_, "value_"),
                          unknownFields = unknownFields
                        )
                    }

                    // No nested messages, so only the unknown bytes are cleared.
                    override fun redact(`value`: Data): Data = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                  }

                // Parcel creator backed by Data.ADAPTER.
                @JvmField
                val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

                // Fixed serialization version id for Data.
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Object specific to Video elements.
         */
        class Video(
            /**
             * Required: VAST tag document specifying the video content in the Asset object.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = com.squareup.wire.WireField.Label.REQUIRED,
                schemaIndex = 0,
            )
            val vasttag: String,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Video, Nothing>(ADAPTER, unknownFields) {
            /**
             * Hidden from Kotlin callers.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            /**
             * Always throws AssertionError.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal only when the unknown bytes and the vasttag text match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Video) return false
                if (unknownFields != other.unknownFields) return false
                if (vasttag != other.vasttag) return false
                return true
            }

            /**
             * Two steps: the unknown-bytes hash times 37, plus the vasttag hash.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    // As in the other messages, the seed comes from the unknown-field bytes.
                    result = unknownFields.hashCode()
                    result = result * 37 + vasttag.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * The single required field is always printed, sanitized.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """vasttag=${sanitize(vasttag)}"""
                return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
            }

            /**
             * Rebuilds through the constructor, keeping any field not passed in.
             */
            fun copy(
                vasttag: String = this.vasttag,
                unknownFields: ByteString = this.unknownFields,
            ): Video = Video(vasttag, unknownFields)

            /**
             * Companion with the Video adapter and parcel creator.
             */
            companion object {
                // Static adapter used by Asset's adapter for tag 5.
                @JvmField
                val ADAPTER: com.squareup.wire.ProtoAdapter<Video> = object : com.squareup.wire.ProtoAdapter<Video>(
        FieldEncoding.LENGTH_DELIMITED, 
        Video::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Video", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                    // The whole VAST document is one string, so its size is the key, a length
                    // varint and its UTF-8 byte count; a 200-byte document needs a 2-byte length
                    // varint, 203 bytes in total.
                    override fun encodedSize(`value`: Video): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vasttag)
                        return size
                    }

                    // One field, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: Video) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Unknown bytes first, then the field, because this writer works backwards.
                    override fun encode(writer: ReverseProtoWriter, `value`: Video) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
                    }

                    // The only known tag is 1; everything else is kept as unknown bytes.
                    override fun decode(reader: ProtoReader): Video {
                        var vasttag: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                            // A repeated tag 1 keeps the last document read.
                            1 -> vasttag = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                          }
                        }
                        // A missing vasttag makes decode fail.
                        return Video(
                          vasttag = vasttag ?: throw missingRequiredFields(vasttag, "vasttag"),
                          unknownFields = unknownFields
                        )
                    }

                    // Clears only the unknown bytes; the document text is kept.
                    override fun redact(`value`: Video): Video = value.copy(
                      unknownFields = ByteString.EMPTY
                    )
                  }

                // Parcel creator backed by Video.ADAPTER.
                @JvmField
                val CREATOR: Parcelable.Creator<Video> = AndroidMessage.newCreator(ADAPTER)

                // Fixed serialization version id for Video.
                private const val serialVersionUID: Long = 0L
            }
        }
    }

    /**
     * A tracker entry with an optional event type, a required tracking method and an optional url.
     * Both enum fields are decoded leniently: unknown numbers are kept as unknown fields rather
     * than thrown.
     */
    class EventTracker(
        /**
         * Type of event to track.
         */
        @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventType#ADAPTER",
            schemaIndex = 0,
        )
        val event: EventType? = null,
        /**
         * Required: Tracking method for this event type.
         */
        @field:WireField(
            tag = 2,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.EventTrackingMethod#ADAPTER",
            label = com.squareup.wire.WireField.Label.REQUIRED,
            schemaIndex = 1,
        )
        val method: EventTrackingMethod,
        /**
         * URL of the image or JavaScript resource.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2,
        )
        val url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<EventTracker, Nothing>(ADAPTER, unknownFields) {
        /**
         * Hidden from Kotlin callers.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * Always throws AssertionError.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes, event, method and url.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EventTracker) return false
            if (unknownFields != other.unknownFields) return false
            if (event != other.event) return false
            if (method != other.method) return false
            if (url != other.url) return false
            return true
        }

        /**
         * Folds event (null as 0), method and url in that order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (event?.hashCode() ?: 0)
                result = result * 37 + method.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * method is always printed; event and url appear only when set.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (event != null) result += """event=$event"""
            result += """method=$method"""
            if (url != null) result += """url=${sanitize(url)}"""
            return result.joinToString(prefix = "EventTracker{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds through the constructor; method stays non-null.
         */
        fun copy(
            event: EventType? = this.event,
            method: EventTrackingMethod = this.method,
            url: String? = this.url,
            unknownFields: ByteString = this.unknownFields,
        ): EventTracker = EventTracker(event, method, url, unknownFields)

        /**
         * Companion with the EventTracker adapter and parcel creator.
         */
        companion object {
            // Static adapter used by NativeResponse's adapter for each tag-8 record.
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<EventTracker> = object : com.squareup.wire.ProtoAdapter<EventTracker>(
        FieldEncoding.LENGTH_DELIMITED, 
        EventTracker::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.EventTracker", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                // method is always sized by its enum adapter; event and url are sized only when
                // non-null.
                override fun encodedSize(`value`: EventTracker): Int {
                    var size = value.unknownFields.size
                    if (value.event != null) size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += EventTrackingMethod.ADAPTER.encodedSizeWithTag(2, value.method)
                    if (value.url != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                    return size
                }

                // Tags go out as 1, 2, 3, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: EventTracker) {
                    if (value.event != null) EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
                    EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
                    if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward order, unknown bytes first.
                override fun encode(writer: ReverseProtoWriter,
                        `value`: EventTracker) {
                    writer.writeBytes(value.unknownFields)
                    if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                    EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
                    if (value.event != null) EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
                }

                // method is nullable here so its absence can be detected after the loop.
                override fun decode(reader: ProtoReader): EventTracker {
                    var event: EventType? = null
                    var method: EventTrackingMethod? = null
                    var url: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        // An unmatched event number is stored as an unknown VARINT field and
                        // leaves event null.
                        1 -> try {
                          event = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // An unmatched method number also goes to unknownFields and leaves method
                        // null. Unless a later tag-2 record carries a known value, the required
                        // check below makes decode fail even though a number was present on the
                        // wire.
                        2 -> try {
                          method = EventTrackingMethod.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 3 keeps the last url read.
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    // Decode fails here when no recognised method was read; event and url may stay
                    // null.
                    return EventTracker(
                      event = event,
                      method = method ?: throw missingRequiredFields(method, "method"),
                      url = url,
                      unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared, so a preserved unrecognised enum number is
                // dropped too.
                override fun redact(`value`: EventTracker): EventTracker = value.copy(
                  unknownFields = ByteString.EMPTY
                )
              }

            // Parcel creator backed by EventTracker.ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<EventTracker> = AndroidMessage.newCreator(ADAPTER)

            // Fixed serialization version id for EventTracker.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Default link object for the ad.
     */
    class Link(
        /**
         * Required: URL Landing page of the ad.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.REQUIRED,
            schemaIndex = 0,
        )
        val url: String,
        clicktrackers: List<String> = emptyList(),
        /**
         * Optional fallback URL for deeplinks. To be used if the URL given in url is not supported.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2,
        )
        val fallback: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Link, Nothing>(ADAPTER, unknownFields) {
        /**
         * Array of click tracking URLs.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        /**
         * Passed through immutableCopyOf like the outer lists. Each click tracker is written as
         * its own tag-2 record, and an empty list writes nothing.
         */
        val clicktrackers: List<String> = immutableCopyOf("clicktrackers", clicktrackers)

        /**
         * Hidden from Kotlin callers.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * Always throws AssertionError.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes, url, clicktrackers in order, and fallback.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Link) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (clicktrackers != other.clicktrackers) return false
            if (fallback != other.fallback) return false
            return true
        }

        /**
         * Folds url, clicktrackers and fallback; an empty list still contributes its own list
         * hash.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + url.hashCode()
                result = result * 37 + clicktrackers.hashCode()
                result = result * 37 + (fallback?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * url is always printed; clicktrackers and fallback only when present, all sanitized.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """url=${sanitize(url)}"""
            if (clicktrackers.isNotEmpty()) result += """clicktrackers=${sanitize(clicktrackers)}"""
            if (fallback != null) result += """fallback=${sanitize(fallback)}"""
            return result.joinToString(prefix = "Link{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds through the constructor, so clicktrackers goes through immutableCopyOf again.
         */
        fun copy(
            url: String = this.url,
            clicktrackers: List<String> = this.clicktrackers,
            fallback: String? = this.fallback,
            unknownFields: ByteString = this.unknownFields,
        ): Link = Link(url, clicktrackers, fallback, unknownFields)

        /**
         * Companion with the Link adapter and parcel creator.
         */
        companion object {
            // Static adapter shared by NativeResponse (tag 3, required) and Asset (tag 7,
            // optional).
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Link> = object : com.squareup.wire.ProtoAdapter<Link>(
        FieldEncoding.LENGTH_DELIMITED, 
        Link::class, 
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Link", 
        PROTO_2, 
        null, 
        "third_party/iab/openrtb/v2/core.proto"
      ) {
                // The required url always counts. Two click trackers of 10 bytes each add 2 * (1 +
                // 1 + 10) = 24 bytes.
                override fun encodedSize(`value`: Link): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.clicktrackers)
                    if (value.fallback != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fallback)
                    return size
                }

                // Fields in tag order 1, 2, 3, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Link) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
                    if (value.fallback != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrored order, unknown bytes first, yielding the same final bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: Link) {
                    writer.writeBytes(value.unknownFields)
                    if (value.fallback != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                }

                // clicktrackers starts empty and only grows as tag-2 records arrive.
                override fun decode(reader: ProtoReader): Link {
                    var url: String? = null
                    val clicktrackers = mutableListOf<String>()
                    var fallback: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        // Each record appends one URL, so duplicates and wire order are kept.
                        2 -> clicktrackers.add(ProtoAdapter.STRING.decode(reader))
                        3 -> fallback = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    // A missing url makes decode fail, and the failure propagates into whichever
                    // message contains this link.
                    return Link(
                      url = url ?: throw missingRequiredFields(url, "url"),
                      clicktrackers = clicktrackers,
                      fallback = fallback,
                      unknownFields = unknownFields
                    )
                }

                // No nested messages, so only the unknown bytes are cleared.
                override fun redact(`value`: Link): Link = value.copy(
                  unknownFields = ByteString.EMPTY
                )
              }

            // Parcel creator backed by Link.ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = AndroidMessage.newCreator(ADAPTER)

            // Fixed serialization version id for Link.
            private const val serialVersionUID: Long = 0L
        }
    }
}
