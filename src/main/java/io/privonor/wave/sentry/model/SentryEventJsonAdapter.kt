/*
 * Converts a SentryEvent to and from a JSON object with the fifteen keys listed in options.
 * fromJson reads keys in any order into locals, handing each value to a per-field adapter that
 * moshi supplied at construction. It records which defaulted constructor parameters were read in a
 * bitmask. When all of them are present it calls the primary constructor; otherwise it calls a
 * defaults constructor found by reflection and cached in a volatile field. toJson writes all
 * fifteen keys in one fixed order through the same adapters.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.lookupAdapter
import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.LogLevel
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.StringUtil
import io.privonor.wave.TypeUtils

import java.lang.reflect.Constructor

internal class SentryEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryEvent>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * keyed by that position, so the order here and the branch numbers must change together.
     */
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions(
        "message", "level", "platform", "event_id", "timestamp", "sdk",
        "logger", "release", "tags", "server_name", "environment", "breadcrumbs",
        "exception", "user", "contexts",
    )

    private val sentryMessageAdapter: JsonAdapter<SentryMessage> =
        moshi.lookupAdapter(SentryMessage::class.java, emptySet(), "sentryMessage")

    private val levelAdapter: JsonAdapter<LogLevel> =
        moshi.lookupAdapter(LogLevel::class.java, emptySet(), "level")

    /**
     * Shared by platform and event_id, both of which reject null after reading.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.lookupAdapter(String::class.java, emptySet(), "platform")

    /**
     * Looked up with the primitive long type to match the primitive timestamp parameter of the
     * constructor.
     */
    private val timestampAdapter: JsonAdapter<Long> =
        moshi.lookupAdapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    private val sdkAdapter: JsonAdapter<SentrySdk> =
        moshi.lookupAdapter(SentrySdk::class.java, emptySet(), "sdk")

    /**
     * Declared as String? and reused for release, server_name and environment, which keep null as
     * a value instead of failing.
     */
    private val loggerAdapter: JsonAdapter<String?> =
        moshi.lookupAdapter(String::class.java, emptySet(), "logger")

    /**
     * Built from a parameterized Map<String, String> type, so the lookup receives both the key and
     * value types rather than a raw Map.
     */
    private val tagsAdapter: JsonAdapter<Map<String, String>> =
        moshi.lookupAdapter(
            TypeUtils.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "tags"
        )

    private val breadcrumbsAdapter: JsonAdapter<SentryBreadcrumbs?> =
        moshi.lookupAdapter(SentryBreadcrumbs::class.java, emptySet(), "sentryBreadcrumbs")

    private val exceptionAdapter: JsonAdapter<SentryEx?> =
        moshi.lookupAdapter(SentryEx::class.java, emptySet(), "sentryException")

    private val userAdapter: JsonAdapter<SentryUser> =
        moshi.lookupAdapter(SentryUser::class.java, emptySet(), "sentryUser")

    private val contextsAdapter: JsonAdapter<SentryContexts> =
        moshi.lookupAdapter(SentryContexts::class.java, emptySet(), "sentryContexts")

    @Volatile
    private var cachedConstructor: Constructor<SentryEvent>? = null

    override fun fromJson(reader: JsonReader): SentryEvent {
        reader.beginObject()
        // Only platform, event_id, timestamp, sdk and tags clear bits (0x4, 0x8, 0x10, 0x20,
        // 0x100), one bit per constructor position.
        var mask0 = -1 // a cleared bit marks a defaulted parameter that was read.
        // Starts at 0L rather than null, so the primitive long slot never receives null. When the
        // key is absent, bit 4 stays set and the constructor's default replaces this 0.
        var timestamp: Long? = 0L
        var message: SentryMessage? = null
        var level: LogLevel? = null
        var platform: String? = null
        var eventId: String? = null
        var sdk: SentrySdk? = null
        var logger: String? = null
        var release: String? = null
        var tags: Map<String, String>? = null
        var serverName: String? = null
        var environment: String? = null
        var breadcrumbs: SentryBreadcrumbs? = null
        var exception: SentryEx? = null
        var user: SentryUser? = null
        var sentryContexts: SentryContexts? = null
        while (reader.hasNext()) {
            // Any name not in options gives -1, and its value is skipped, so extra keys never fail
            // the read.
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // message, level and the nullable string fields accept null and leave mask0
                // untouched.
                0 -> message = sentryMessageAdapter.fromJson(reader)
                1 -> level = levelAdapter.fromJson(reader)
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        // A JSON null for a non-null field fails at once, rather than being left
                        // to a default.
                        throw AdapterLookup.unexpectedNull("platform", "platform", reader)
                    }
                    // For example, -1 and 0x4.inv() gives 0xfffffffb, marking platform as read.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw AdapterLookup.unexpectedNull("eventId", "event_id", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw AdapterLookup.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    sdk = sdkAdapter.fromJson(reader)
                    if (sdk == null) {
                        throw AdapterLookup.unexpectedNull("sdk", "sdk", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> logger = loggerAdapter.fromJson(reader)
                7 -> {
                    release = loggerAdapter.fromJson(reader)
                }

                8 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw AdapterLookup.unexpectedNull("tags", "tags", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> serverName = loggerAdapter.fromJson(reader)
                10 -> environment = loggerAdapter.fromJson(reader)
                11 -> breadcrumbs = breadcrumbsAdapter.fromJson(reader)
                12 -> exception = exceptionAdapter.fromJson(reader)
                13 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        // user and contexts have no mask bit: they are required and are checked
                        // again after the loop in case the key never appeared.
                        throw AdapterLookup.unexpectedNull("sentryUser", "user", reader)
                    }
                }

                14 -> {
                    sentryContexts = contextsAdapter.fromJson(reader)
                    if (sentryContexts == null) {
                        throw AdapterLookup.unexpectedNull("sentryContexts", "contexts", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Clearing 0x4, 0x8, 0x10, 0x20 and 0x100 from -1 gives 0xfffffec3, so equality means all
        // five defaulted keys were read. JSON without "tags" leaves 0xfffffFc3 and takes the
        // reflective branch. The !! calls hold because each bit is cleared only after a non-null
        // value.
        if (mask0 == 0xfffffec3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SentryEvent(
                message,
                level,
                platform!!,
                eventId!!,
                timestamp!!,
                sdk!!,
                logger,
                release,
                tags as MutableMap<String, String>,
                serverName,
                environment,
                breadcrumbs,
                exception,
                user ?: throw AdapterLookup.missingProperty("sentryUser", "user", reader),
                sentryContexts ?: throw AdapterLookup.missingProperty("sentryContexts", "contexts", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.cachedConstructor
                ?: SentryEvent::class.java.getDeclaredConstructor(
                    SentryMessage::class.java, LogLevel::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType!!, SentrySdk::class.java, String::class.java,
                    String::class.java, Map::class.java, String::class.java, String::class.java,
                    SentryBreadcrumbs::class.java, SentryEx::class.java, SentryUser::class.java,
                    SentryContexts::class.java, Integer.TYPE, AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }

            // user and contexts are required on this path too, and a missing one throws before the
            // reflective call.
            val bindingUser = user ?: throw AdapterLookup.missingProperty("sentryUser", "user", reader)
            val bindingContexts = sentryContexts ?: throw AdapterLookup.missingProperty("sentryContexts", "contexts", reader)
            // Arguments follow the parameter list given to getDeclaredConstructor. The fifteen
            // fields come first, then mask0, whose set bits tell the constructor which parameters
            // to replace with defaults, then null for the marker slot.
            return localConstructor.newInstance(
                message, // 0
                level, // 1
                platform, // 2
                eventId, // 3
                timestamp, // 4
                sdk, // 5
                logger, // 6
                release, // 7
                tags, // 8
                serverName, // 9
                environment, // 10
                breadcrumbs, // 11
                exception,  // 12
                bindingUser, // 13
                bindingContexts, // 14
                mask0, // 15
                null // 16
            )
        }
    }

    /**
     * A null value is rejected, so a nullable field must use a nullSafe wrapper. Every key is
     * written, in the same order as options, and null fields go to their adapters as null.
     */
    override fun toJson(writer: JsonWriter, value: SentryEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        sentryMessageAdapter.toJson(writer, value.message)
        writer.name("level")
        levelAdapter.toJson(writer, value.level)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("sdk")
        sdkAdapter.toJson(writer, value.sdk)
        writer.name("logger")
        loggerAdapter.toJson(writer, value.logger)
        writer.name("release")
        loggerAdapter.toJson(writer, value.release)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("server_name")
        loggerAdapter.toJson(writer, value.serverName)
        writer.name("environment")
        loggerAdapter.toJson(writer, value.environment)
        writer.name("breadcrumbs")
        breadcrumbsAdapter.toJson(writer, value.breadcrumbs)
        writer.name("exception")
        exceptionAdapter.toJson(writer, value.exception)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("contexts")
        contextsAdapter.toJson(writer, value.contexts)
        writer.endObject()
    }

    override fun toString(): String =
        StringUtil.buildString(33, "GeneratedJsonAdapter(SentryEvent)", "toString(...)")
}
