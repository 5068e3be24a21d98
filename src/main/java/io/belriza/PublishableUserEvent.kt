/*
 * Converts an event to and from a JSON object, with fromJSON reading back the keys toJSON writes.
 * The given Formatter turns happenedAt into text and back.
 */
package io.belriza

import java.util.Date
import org.json.JSONObject

/**
 * A UserEvent as it is stored until sent: with the session and time it happened in.
 */
class PublishableUserEvent internal constructor(
    val name: String,
    val dimensions: JSONObject,
    val value: Double,
    val unit: Unit?,
    val currency: String?,
    val sessionId: String?,
    val happenedAt: Date
) {
    /**
     * With org.json, putting a null unit, currency or sessionId removes that key, so it is absent
     * instead of holding null.
     */
    fun toJSON(formatter: Formatter): JSONObject {
        return JSONObject()
            .put("name", name)
            .put("dimensions", dimensions)
            .put("value", value)
            .put("unit", unit?.name)
            .put("currency", currency)
            .put("sessionId", sessionId)
            .put("happenedAt", formatter.formatDateMilliseconds(happenedAt))
    }

    override fun toString(): String = "PublishableUserEvent(name=$name, value=$value, unit=$unit, currency=$currency)"

    companion object {
        fun fromJSON(json: JSONObject, formatter: Formatter): PublishableUserEvent {
            // Absent or empty optional keys become null. unit is looked up by constant name, such
            // as "SECONDS", which matches unit?.name in toJSON; an unknown name throws
            // IllegalArgumentException. A missing name, dimensions, value or happenedAt throws
            // JSONException.
            return PublishableUserEvent(
                json.getString("name"),
                json.getJSONObject("dimensions"),
                json.getDouble("value"),
                json.optString("unit").takeIf { it.isNotEmpty() }?.let { Unit.valueOf(it) },
                json.optString("currency").takeIf { it.isNotEmpty() },
                json.optString("sessionId").takeIf { it.isNotEmpty() },
                formatter.parseDateMilliseconds(json.getString("happenedAt"))
            )
        }
    }
}
