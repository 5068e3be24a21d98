/*
 * Each DTO builds its JSON body, with dates written through the given Formatter.
 */
package io.belriza

import org.json.JSONObject

interface JSONEncodable {
    fun toJSON(formatter: Formatter): JSONObject
}
