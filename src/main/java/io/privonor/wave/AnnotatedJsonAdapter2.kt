/*
 * Reading and writing each pick their own path: through their ParameterBinding delegate if one is
 * given, otherwise through the fallback adapter. A delegate that is not required never sees a JSON
 * null, which passes through as null. An InvocationTargetException from a delegate is unwrapped.
 * An IOException cause is rethrown as is, and any other cause is wrapped in SdkException2, whose
 * message includes the cause.
 */
package io.privonor.wave

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type

/**
 * Converts through the given [ParameterBinding]s when they are present and falls back to
 * [fallbackAdapter] otherwise.
 */
internal class AnnotatedJsonAdapter2(
    private val toJsonDelegate: ParameterBinding?,
    private val fallbackAdapter: rr<Any?>,
    private val delegateScope: er,
    private val fromJsonDelegate: ParameterBinding?,
    private val annotations: Set<Annotation>,
    private val type: Type
) : rr<Any?>() {

    override fun fromJson(reader: zr): Any? {
        if (fromJsonDelegate == null) {
            return fallbackAdapter.fromJson(reader)
        }
        // Only an optional delegate skips null. A required delegate is handed the null token
        // itself.
        if (!fromJsonDelegate.required && reader.n() == yr.NULL) {
            reader.l<Unit>()
            return null
        }
        return try {
            fromJsonDelegate.read(delegateScope, reader)
        } catch (e: InvocationTargetException) {
            // Unwrap the exception thrown by the invoked method.
            val cause = e.cause
            if (cause is IOException) {
                throw cause
            }
            throw SdkException2(cause, "$cause at ${reader.e()}")
        }
    }

    override fun toJson(writer: js, value: Any?) {
        if (toJsonDelegate == null) {
            fallbackAdapter.toJson(writer, value)
            return
        }
        // Same null rule as fromJson: an optional delegate never receives a null value.
        if (!toJsonDelegate.required && value == null) {
            writer.h()
            return
        }
        try {
            toJsonDelegate.write(delegateScope, writer, value)
        } catch (e: InvocationTargetException) {
            // Unwrap the exception thrown by the invoked method.
            val cause = e.cause
            if (cause is IOException) {
                throw cause
            }
            throw SdkException2(cause, "$cause at ${writer.g()}")
        }
    }

    override fun toString() = "JsonAdapter$annotations($type)"
}
