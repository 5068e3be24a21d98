/*
 * Defines an immutable proto2 message that reports one tracking event, with optional nested
 * details for a click or a show, together with the Wire adapters that size, write, read and redact
 * it and the Android Parcelable creators built on those adapters. Each message class has a
 * companion ProtoAdapter whose encodedSize and encode visit the fields in tag order and then
 * append the preserved unknown-field bytes. Its decode accepts tags in any order, gathers values
 * into locals and builds the message only once the whole input is read, throwing if a required
 * field never arrived. Nested values are handled by delegating to their own adapters, so
 * TrackRequest calls Extras, which calls Click and Show, and Show reuses Click.Location. Equality
 * and hashing include the unknown-field bytes, and the hash is computed lazily and cached.
 */
package io.privonor.wave.api.event_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Required fields (event_name, timestamp, tracking) are non-null constructor parameters, so a
 * TrackRequest cannot be built without them. Optional fields default to null and are left off the
 * wire when null. dsp_urls is taken as a plain constructor parameter rather than a property so it
 * can be copied before it is stored.
 */
class TrackRequest(
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}EventName#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val event_name: EventName,
    dsp_urls: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
    val timestamp: Timestamp,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 3,
    )
    val tracking: TrackingParameters,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val event_value: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras#ADAPTER",
        schemaIndex = 5,
    )
    val extras: Extras? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TrackRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on the body property rather than on the constructor parameter because
     * this field is assigned from a transformed copy of the argument.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Wire's immutableCopyOf stores a read-only list owned by the message, so later edits to the
     * caller's list cannot change an already built request. The name string is only used to label
     * errors.
     */
    val dsp_urls: List<String> = immutableCopyOf("dsp_urls", dsp_urls)

    /**
     * Hiding the override at DeprecationLevel.HIDDEN makes it uncallable from Kotlin, so the
     * throwing body below is only reachable from Java callers.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * There is no builder for this message, so any call fails immediately; build instances with
     * the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Fields are compared in declaration order after a cheap identity check, so two requests with
     * identical known fields still differ if their preserved unknown-field bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrackRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (dsp_urls != other.dsp_urls) return false
        if (timestamp != other.timestamp) return false
        if (tracking != other.tracking) return false
        if (event_value != other.event_value) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * The inherited hashCode field works as a cache in which 0 means "not computed yet". Each step
     * multiplies the running value by 37 and adds the next field's hash, with nulls contributing 0
     * and Int overflow wrapping silently. For example, with an unknown-field hash of 1 and an
     * event_name hash of 2, the value after two steps is 1 * 37 + 2 = 39. A result that is itself
     * 0 is recomputed on every call, which gives the same answer, only more slowly.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + event_name.hashCode()
            result = result * 37 + dsp_urls.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + tracking.hashCode()
            result = result * 37 + (event_value?.hashCode() ?: 0)
            result = result * 37 + (extras?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Required fields are always printed, while an empty dsp_urls and null optional fields are
     * left out, so a minimal request prints as TrackRequest{event_name=START, timestamp=...,
     * tracking=...}. Unknown fields never appear in the text.
     */
    override fun toString(): String = ArrayList<String>().apply {
        add("event_name=$event_name")
        // Wire's sanitize is applied to free-form strings before printing; nested messages rely on
        // their own toString.
        if (dsp_urls.isNotEmpty()) add("dsp_urls=${sanitize(dsp_urls)}")
        add("timestamp=$timestamp")
        add("tracking=$tracking")
        event_value?.let { add("event_value=${sanitize(it)}") }
        extras?.let { add("extras=$it") }
    }.joinToString(prefix = "TrackRequest{", separator = ", ", postfix = "}")

    /**
     * Every argument defaults to the current value, so callers override only what changes. The new
     * instance passes through the constructor again, which means dsp_urls is copied once more.
     */
    fun copy(
        event_name: EventName = this.event_name,
        dsp_urls: List<String> = this.dsp_urls,
        timestamp: Timestamp = this.timestamp,
        tracking: TrackingParameters = this.tracking,
        event_value: String? = this.event_value,
        extras: Extras? = this.extras,
        unknownFields: ByteString = this.unknownFields,
    ): TrackRequest = TrackRequest(event_name, dsp_urls, timestamp, tracking, event_value, extras, unknownFields)

    companion object {
        // The adapter is the single codec for the message: the constructor hands it to
        // AndroidMessage, and CREATOR below is built from it.
        @JvmField
        val ADAPTER: ProtoAdapter<TrackRequest> = object : ProtoAdapter<TrackRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TrackRequest::class,
            null,
            Syntax.PROTO_2,
        ) {
            // Must agree byte for byte with encode, since writers rely on it to size the length
            // prefix. Null optional fields contribute nothing. The repeated adapter adds one
            // tagged entry per string, so two URLs add two separate tag-plus-length-plus-bytes
            // entries.
            override fun encodedSize(value: TrackRequest): Int {
                var size = value.unknownFields.size
                size += EventName.ADAPTER.encodedSizeWithTag(1, value.event_name)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.dsp_urls)
                size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
                size += TrackingParameters.ADAPTER.encodedSizeWithTag(4, value.tracking)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event_value)
                size += Extras.ADAPTER.encodedSizeWithTag(6, value.extras)
                return size
            }

            // Writes fields in ascending tag order; ProtoAdapter skips null optional values. Any
            // reordering here must be mirrored in encodedSize.
            override fun encode(writer: ProtoWriter, value: TrackRequest) {
                EventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.dsp_urls)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
                TrackingParameters.ADAPTER.encodeWithTag(writer, 4, value.tracking)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_value)
                Extras.ADAPTER.encodeWithTag(writer, 6, value.extras)
                // Unknown fields captured during decoding are written back unchanged after the
                // known fields, so a newer field survives a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Each singular field simply overwrites its local, so if a tag appears twice the last
            // value wins. For repeated tag 2, every occurrence appends one element in wire order.
            // Required fields are checked only after the loop, because proto2 places no order on
            // tags.
            override fun decode(reader: ProtoReader): TrackRequest {
                var event_name: EventName? = null
                val dsp_urls = mutableListOf<String>()
                var timestamp: Timestamp? = null
                var tracking: TrackingParameters? = null
                var event_value: String? = null
                var extras: Extras? = null
                // forEachTag drives the loop and returns the bytes recorded for tags not handled
                // below. Every branch must consume its field's value, or the reader would lose its
                // position in the stream.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised event number, for example 16, which fromValue maps to
                        // null, leaves event_name null. If no valid tag 1 follows, the
                        // missingRequiredFields check below throws even though the raw value was
                        // kept.
                        1 -> try {
                            event_name = EventName.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag 2 occurrence holds a single string element; they are not packed
                        // together.
                        2 -> dsp_urls.add(ProtoAdapter.STRING.decode(reader))
                        3 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        4 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                        5 -> event_value = ProtoAdapter.STRING.decode(reader)
                        6 -> extras = Extras.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The elvis throws are reached only when a required tag was absent or held an
                // unrecognised enum value. Optional fields pass through as null, and dsp_urls may
                // be empty.
                return TrackRequest(
                    event_name = event_name ?: throw missingRequiredFields(event_name, "event_name"),
                    dsp_urls = dsp_urls,
                    timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
                    tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
                    event_value = event_value,
                    extras = extras,
                    unknownFields = unknownFields,
                )
            }

            // event_name, dsp_urls and event_value are kept as they are. Only the nested messages
            // are passed to their own redact, and the unknown bytes are dropped because nothing
            // can be said about what they hold. A null extras stays null.
            override fun redact(value: TrackRequest): TrackRequest = value.copy(
                timestamp = Timestamp.ADAPTER.redact(value.timestamp),
                tracking = TrackingParameters.ADAPTER.redact(value.tracking),
                extras = value.extras?.let(Extras.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Parceling goes through the protobuf encoding defined by ADAPTER, so a request sent
        // through a Parcel comes back equal to the original, unknown fields included.
        @JvmField
        val CREATOR: Parcelable.Creator<TrackRequest> = AndroidMessage.newCreator(ADAPTER)

        // A fixed serialVersionUID keeps the Java serialization identity stable across builds of
        // the class.
        private const val serialVersionUID: Long = 0L
    }

    /**
     * The wire value of each constant is its explicit number, not its ordinal. Numbering jumps
     * from 15 to 200, so ordinal positions must never stand in for wire values.
     */
    enum class EventName(
        override val value: Int,
    ) : WireEnum {
        CREATE_VIEW(0),
        START(1),
        MIDPOINT(2),
        FIRST_QUARTILE(3),
        THIRD_QUARTILE(4),
        COMPLETE(5),
        MUTE(6),
        UNMUTE(7),
        PAUSE(8),
        REWIND(9),
        RESUME(10),
        FULLSCREEN(11),
        EXPAND(12),
        COLLAPSE(13),
        ACCEPT_INVITATION(14),
        CLOSE(15),
        /**
         * The values from here on start at 200 rather than continuing from 15; fromValue below
         * must list each one explicitly.
         */
        IMPRESSION(200),
        CLICK(201),
        SKIP(202),
        REWARD_DELIVERED(203),
        SHOW(204),
        LOOP(205),
        HIDE_BANNER(206),
        ;

        companion object {
            /**
             * CREATE_VIEW is passed as the adapter's identity value. Lookups go through fromValue,
             * and a null result makes the adapter raise EnumConstantNotFoundException, which the
             * message decoders catch.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<TrackRequest.EventName> = object : EnumAdapter<EventName>(
                EventName::class,
                Syntax.PROTO_2,
                CREATE_VIEW,
            ) {
                // Delegates to the companion's lookup so that Kotlin and Java callers share a
                // single mapping table.
                override fun fromValue(value: Int): EventName? = EventName.fromValue(value)
            }

            /**
             * Returns null for any number without a constant, for example 16 or 199, instead of
             * throwing. Deciding what to do with such a number is left to the caller, which here
             * is the decoder.
             */
            @JvmStatic
            fun fromValue(value: Int): TrackRequest.EventName? = when (value) {
                0 -> CREATE_VIEW
                1 -> START
                2 -> MIDPOINT
                3 -> FIRST_QUARTILE
                4 -> THIRD_QUARTILE
                5 -> COMPLETE
                6 -> MUTE
                7 -> UNMUTE
                8 -> PAUSE
                9 -> REWIND
                10 -> RESUME
                11 -> FULLSCREEN
                12 -> EXPAND
                13 -> COLLAPSE
                14 -> ACCEPT_INVITATION
                15 -> CLOSE
                200 -> IMPRESSION
                201 -> CLICK
                202 -> SKIP
                203 -> REWARD_DELIVERED
                204 -> SHOW
                205 -> LOOP
                206 -> HIDE_BANNER
                else -> null
            }
        }
    }

    /**
     * Both members are optional, so an Extras may carry a click, a show, both, or neither. When
     * neither is set, it encodes to its unknown bytes alone, which are usually empty.
     */
    class Extras(
        @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click#ADAPTER",
            schemaIndex = 0,
        )
        val click: Click? = null,
        @field:WireField(
            tag = 2,
            adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Show#ADAPTER",
            schemaIndex = 1,
        )
        val show: Show? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Extras, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * As in TrackRequest, unknown-field bytes take part in equality, so messages decoded from
         * different raw input can compare unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Extras) return false
            if (unknownFields != other.unknownFields) return false
            if (click != other.click) return false
            if (show != other.show) return false
            return true
        }

        /**
         * Uses the same lazily cached 37-multiplier scheme as TrackRequest, with a null click or
         * show contributing 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (click?.hashCode() ?: 0)
                result = result * 37 + (show?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * An Extras with neither member set prints as Extras{}.
         */
        override fun toString(): String = ArrayList<String>().apply {
            click?.let { add("click=$it") }
            show?.let { add("show=$it") }
        }.joinToString(prefix = "Extras{", separator = ", ", postfix = "}")

        /**
         * Rebuilds the message through its constructor, so any member not overridden keeps its
         * current value.
         */
        fun copy(
            click: Click? = this.click,
            show: Show? = this.show,
            unknownFields: ByteString = this.unknownFields,
        ): Extras = Extras(click, show, unknownFields)

        companion object {
            // Uses the same codec pattern as TrackRequest's adapter, with nested Click and Show
            // values delegated to their own adapters.
            @JvmField
            val ADAPTER: ProtoAdapter<TrackRequest.Extras> = object : ProtoAdapter<Extras>(
                FieldEncoding.LENGTH_DELIMITED,
                Extras::class,
                null,
                Syntax.PROTO_2,
            ) {
                // Both members are length-delimited nested messages, so each one adds its tag, its
                // length prefix and the size reported by its own adapter.
                override fun encodedSize(value: Extras): Int {
                    var size = value.unknownFields.size
                    size += Click.ADAPTER.encodedSizeWithTag(1, value.click)
                    size += Show.ADAPTER.encodedSizeWithTag(2, value.show)
                    return size
                }

                // The order is click, then show, then unknown bytes, matching encodedSize.
                override fun encode(writer: ProtoWriter, value: Extras) {
                    Click.ADAPTER.encodeWithTag(writer, 1, value.click)
                    Show.ADAPTER.encodeWithTag(writer, 2, value.show)
                    writer.writeBytes(value.unknownFields)
                }

                // Nothing here is required, so decoding never fails for a missing field; errors
                // can still come from the nested Click or Show decoders.
                override fun decode(reader: ProtoReader): Extras {
                    var click: Click? = null
                    var show: Show? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> click = Click.ADAPTER.decode(reader)
                            2 -> show = Show.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Either member may be null, for example when the input carried no tag 1 or
                    // tag 2.
                    return Extras(
                        click = click,
                        show = show,
                        unknownFields = unknownFields,
                    )
                }

                // Redaction recurses into whichever members are present and clears the unknown
                // bytes.
                override fun redact(value: Extras): Extras = value.copy(
                    click = value.click?.let(Click.ADAPTER::redact),
                    show = value.show?.let(Show.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Builds the Parcelable creator on this message's own adapter.
            @JvmField
            val CREATOR: Parcelable.Creator<Extras> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }

        /**
         * orientation is the only required member of a click. The coordinates, the location and
         * the autoclick flag may each be absent, which is why they are null rather than defaulted.
         */
        class Click(
            @field:WireField(
                tag = 1,
                adapter = "io.privonor.wave.api.shared.coordinate.v1.Coordinate#ADAPTER",
                schemaIndex = 0,
            )
            val touch: Coordinate? = null,
            @field:WireField(
                tag = 2,
                adapter = "io.privonor.wave.api.shared.coordinate.v1.Coordinate#ADAPTER",
                schemaIndex = 1,
            )
            val close: Coordinate? = null,
            @field:WireField(
                tag = 3,
                adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click${'$'}Location#ADAPTER",
                schemaIndex = 2,
            )
            val location: Click.Location? = null,
            @field:WireField(
                tag = 4,
                adapter = "io.privonor.wave.api.shared.orientation.v1.Orientation#ADAPTER",
                label = WireField.Label.REQUIRED,
                schemaIndex = 3,
            )
            val orientation: Orientation,
            @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 4,
            )
            val autoclick: Boolean? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Click, Nothing>(ADAPTER, unknownFields) {
            /**
             * This hidden override follows the same rule as the TrackRequest builder.
             */
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * autoclick is a nullable Boolean, so an unset flag (null) is not equal to an explicit
             * false.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Click) return false
                if (unknownFields != other.unknownFields) return false
                if (touch != other.touch) return false
                if (close != other.close) return false
                if (location != other.location) return false
                if (orientation != other.orientation) return false
                if (autoclick != other.autoclick) return false
                return true
            }

            /**
             * Nullable members, including autoclick, hash as 0 when unset; orientation is required
             * and always contributes its own hash.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (touch?.hashCode() ?: 0)
                    result = result * 37 + (close?.hashCode() ?: 0)
                    result = result * 37 + (location?.hashCode() ?: 0)
                    result = result * 37 + orientation.hashCode()
                    result = result * 37 + (autoclick?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            /**
             * Only the fields that are present are printed, with orientation always included.
             */
            override fun toString(): String = ArrayList<String>().apply {
                touch?.let { add("touch=$it") }
                close?.let { add("close=$it") }
                location?.let { add("location=$it") }
                add("orientation=$orientation")
                autoclick?.let { add("autoclick=$it") }
            }.joinToString(prefix = "Click{", separator = ", ", postfix = "}")

            /**
             * Rebuilds a Click through its constructor, so the required orientation must still be
             * non-null.
             */
            fun copy(
                touch: Coordinate? = this.touch,
                close: Coordinate? = this.close,
                location: Location? = this.location,
                orientation: Orientation = this.orientation,
                autoclick: Boolean? = this.autoclick,
                unknownFields: ByteString = this.unknownFields,
            ): Click = Click(touch, close, location, orientation, autoclick, unknownFields)

            companion object {
                // Uses the same adapter pattern as the other messages; both coordinate fields
                // share Coordinate.ADAPTER and differ only by tag.
                @JvmField
                val ADAPTER: ProtoAdapter<TrackRequest.Extras.Click> = object : ProtoAdapter<Click>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Click::class,
                    null,
                    Syntax.PROTO_2,
                ) {
                    // Tag 3 and tag 5 are scalar values rather than nested messages, so they add
                    // no length prefix of their own.
                    override fun encodedSize(value: Click): Int {
                        var size = value.unknownFields.size
                        size += Coordinate.ADAPTER.encodedSizeWithTag(1, value.touch)
                        size += Coordinate.ADAPTER.encodedSizeWithTag(2, value.close)
                        size += Location.ADAPTER.encodedSizeWithTag(3, value.location)
                        size += Orientation.ADAPTER.encodedSizeWithTag(4, value.orientation)
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.autoclick)
                        return size
                    }

                    // A null autoclick is omitted entirely, while an explicit false is written;
                    // that keeps "unset" and "false" apart after a round trip.
                    override fun encode(writer: ProtoWriter, value: Click) {
                        Coordinate.ADAPTER.encodeWithTag(writer, 1, value.touch)
                        Coordinate.ADAPTER.encodeWithTag(writer, 2, value.close)
                        Location.ADAPTER.encodeWithTag(writer, 3, value.location)
                        Orientation.ADAPTER.encodeWithTag(writer, 4, value.orientation)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.autoclick)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The two enum fields, location and orientation, are guarded the same way;
                    // plain message and bool fields need no guard.
                    override fun decode(reader: ProtoReader): Click {
                        var touch: Coordinate? = null
                        var close: Coordinate? = null
                        var location: Location? = null
                        var orientation: Orientation? = null
                        var autoclick: Boolean? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> touch = Coordinate.ADAPTER.decode(reader)
                                2 -> close = Coordinate.ADAPTER.decode(reader)
                                // An unknown location number leaves location null, which is
                                // allowed because the field is optional; the raw value is still
                                // kept in the unknown bytes.
                                3 -> try {
                                    location = Location.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // An unknown orientation number is kept as raw bytes, but
                                // orientation then stays null, so the required check below throws.
                                4 -> try {
                                    orientation = Orientation.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // Like the other singular fields, a repeated tag 5 overwrites the
                                // earlier value.
                                5 -> autoclick = ProtoAdapter.BOOL.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Only orientation can make this construction fail.
                        return Click(
                            touch = touch,
                            close = close,
                            location = location,
                            orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
                            autoclick = autoclick,
                            unknownFields = unknownFields,
                        )
                    }

                    // touch and close pass through Coordinate redaction. location, orientation and
                    // autoclick are copied through unchanged, and the unknown bytes are removed.
                    override fun redact(value: Click): Click = value.copy(
                        touch = value.touch?.let(Coordinate.ADAPTER::redact),
                        close = value.close?.let(Coordinate.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
                }

                // Builds the Parcelable creator on the Click adapter.
                @JvmField
                val CREATOR: Parcelable.Creator<Click> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }

            /**
             * Numbering starts at 1 with no constant for 0, so a received 0 makes fromValue return
             * null and is treated like any other unknown value.
             */
            enum class Location(
                override val value: Int,
            ) : WireEnum {
                VIDEO(1),
                ENDCARD(2),
                INSTALL_PROMPT(3),
                BANNER(4),
                INSTALL_BUTTON(5),
                ;

                companion object {
                    /**
                     * No identity value is given here, unlike EventName, because no constant
                     * corresponds to 0.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<TrackRequest.Extras.Click.Location> = object : EnumAdapter<Location>(
                        Location::class,
                        Syntax.PROTO_2,
                        null,
                    ) {
                        override fun fromValue(value: Int): Location? = Location.fromValue(value)
                    }

                    /**
                     * Maps 1 to 5 onto constants; any other number, including 0 and negative
                     * numbers, yields null.
                     */
                    @JvmStatic
                    fun fromValue(value: Int): TrackRequest.Extras.Click.Location? = when (value) {
                        1 -> VIDEO
                        2 -> ENDCARD
                        3 -> INSTALL_PROMPT
                        4 -> BANNER
                        5 -> INSTALL_BUTTON
                        else -> null
                    }
                }
            }
        }

        /**
         * Carries a single required location and reuses the Click.Location enum, so both nested
         * messages share one set of values.
         */
        class Show(
            @field:WireField(
                tag = 1,
                adapter = "io.privonor.wave.api.event_tracker.service.v1.TrackRequest${'$'}Extras${'$'}Click${'$'}Location#ADAPTER",
                label = WireField.Label.REQUIRED,
                schemaIndex = 0,
            )
            val location: Click.Location,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : AndroidMessage<Show, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Unknown bytes are compared first, then the one known field.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Show) return false
                if (unknownFields != other.unknownFields) return false
                return location == other.location
            }

            /**
             * Starts from the unknown-bytes hash, adds 37 times that plus the location hash, and
             * caches the result like the other messages.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + location.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * The required location is always present, so the output always has exactly one entry,
             * for example Show{location=BANNER}.
             */
            override fun toString(): String = ArrayList<String>().apply {
                add("location=$location")
            }.joinToString(prefix = "Show{", separator = ", ", postfix = "}")

            /**
             * Rebuilds the Show through its constructor; location stays non-null.
             */
            fun copy(
                location: Click.Location = this.location,
                unknownFields: ByteString = this.unknownFields,
            ): Show = Show(location, unknownFields)

            companion object {
                // Adapter for the single-field Show message, delegating its one field to the
                // shared Click.Location adapter.
                @JvmField
                val ADAPTER: ProtoAdapter<TrackRequest.Extras.Show> = object : ProtoAdapter<Show>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Show::class,
                    null,
                    Syntax.PROTO_2,
                ) {
                    // Size is the unknown bytes plus the single tagged enum varint.
                    override fun encodedSize(value: Show): Int {
                        var size = value.unknownFields.size
                        size += Click.Location.ADAPTER.encodedSizeWithTag(1, value.location)
                        return size
                    }

                    // Writes tag 1 and then the preserved unknown bytes, mirroring encodedSize.
                    override fun encode(writer: ProtoWriter, value: Show) {
                        Click.Location.ADAPTER.encodeWithTag(writer, 1, value.location)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A missing tag 1 and an unrecognised location number both end in the
                    // required-field error below.
                    override fun decode(reader: ProtoReader): Show {
                        var location: Click.Location? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // The caught value is stored with VARINT encoding under tag 1, the
                                // same handling the other enum fields use.
                                1 -> try {
                                    location = Click.Location.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Throws unless a recognised location was read at least once; if several
                        // arrived, the last one is used.
                        return Show(
                            location = location ?: throw missingRequiredFields(location, "location"),
                            unknownFields = unknownFields,
                        )
                    }

                    // location is kept as it is, so redaction only removes the unknown bytes.
                    override fun redact(value: Show): Show = value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
                }

                // Builds the Parcelable creator on the Show adapter, closing the chain of nested
                // creators.
                @JvmField
                val CREATOR: Parcelable.Creator<Show> = AndroidMessage.newCreator(ADAPTER)

                private const val serialVersionUID: Long = 0L
            }
        }
    }
}
