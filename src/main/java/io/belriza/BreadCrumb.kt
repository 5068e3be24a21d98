/*
 * Turns one logged event (message, category, level, optional field groups and time) into JSON for
 * a given Formatter. toJSON merges every field group into one "fields" object through addFields,
 * and toString gives a readable dump.
 */
package io.belriza

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

internal class BreadCrumb(
        private val message: String,
        private val category: String,
        private val level: LogLevel,
        private val fields: MutableList<LoggerFields?>?,
        private val timeStamp: Date
) :
        JSONEncodable {
    override fun toJSON(formatter: Formatter): JSONObject {
        val json = JSONObject()
        json.put("message", message)
        json.put("category", category)
        json.put("level", level)
        // The "fields" key is always written, as an empty object when the list is null or empty.
        val fieldsJson = JSONObject()
        if (fields != null) {
            for (loggerFields in fields) {
                addFields(fieldsJson, loggerFields)
            }
        }
        json.put("fields", fieldsJson)
        // The timestamp text depends on the caller's formatter.
        json.put("timestamp", formatter.formatDateMilliseconds(timeStamp))
        return json
    }

    override fun toString(): String {
        return ("BreadCrumb{"
                + "message='" + message + '\'' +
                ", category='" + category + '\'' +
                ", level=" + level +
                ", fields=" + fields +
                ", timeStamp=" + timeStamp +
                '}')
    }

    @Throws(JSONException::class)
    private fun addFields(json: JSONObject, fields: LoggerFields?) {
        // If a key appears in more than one group, the value from the later group wins.
        for ((key, value) in fields!!.fields.entries) {
            json.put(key, value)
        }
    }
}
