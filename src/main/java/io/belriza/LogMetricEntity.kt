package io.belriza

import java.util.Date
import org.json.JSONObject

/**
 * A metric stored until sent; id is null until the database assigns one.
 */
internal class LogMetricEntity(
    val id: String?,
    val name: String,
    val value: Double,
    val fields: String,
    val createdAt: Long
) {
    fun toDTO(): DTOLogMetric = DTOLogMetric(name, value, JSONObject(fields), Date(createdAt))
}
