package io.privonor.wave

import java.io.IOException

/**
 * Deserializes JSON strings into instances of a given class.
 */
class JsonDeserializer(
    @JvmField var moshi: JsonMapper
) {

    fun adapter(type: Class<*>) = moshi.adapter<Any>(type, AdapterLookup.defaultAnnotations, null)

    /**
     * This method is similar to [fromJson] but returns **null** if it fails.
     */
    internal fun tryFromJson(type: Class<*>, value: String, shouldReportError: Boolean): Any? {
        // Any exception, including the null-result PrivonorException, becomes null. It is reported
        // only if shouldReportError is set and ServiceLocator is initialised.
        return try {
            fromJson(type, value)
        } catch (ex: Exception) {
            SdkLogger.warn("tryOptional WARNING")
            if (shouldReportError) {
                if (ServiceLocator.isInitialized()) {
                    ServiceLocator.sentryReport.report("TRY_OPTIONAL", ex, LogLevel.WARNING, emptyMap())
                } else {
                    SdkLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }
            null
        }
    }

    @Throws(PrivonorException::class, IOException::class)
    internal fun fromJson(type: Class<*>, value: String): Any {
        // A JSON null literal parses to null and becomes an exception here, so fromJson never
        // returns null.
        return adapter(type).fromJson(value)
            ?: throw PrivonorException(msg = "Unable to deserialize ${type.simpleName} value.")
    }
}
