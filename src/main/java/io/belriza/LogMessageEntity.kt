package io.belriza

import java.util.Date
import org.json.JSONObject

/**
 * A log message stored until sent; id is null until the database assigns one.
 */
internal class LogMessageEntity(
    val id: String?,
    val level: String,
    val message: String,
    val fields: String,
    val createdAt: Long
) {
    fun toDTO(): DTOLogMessage = DTOLogMessage(level, message, JSONObject(fields), Date(createdAt))
}
