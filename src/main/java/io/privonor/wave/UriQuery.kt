/*
 * Maps each query name to its values joined by commas, so ?a=1&a=2&b=3 gives a to "1,2" and b to
 * "3".
 */
package io.privonor.wave

import android.net.Uri

fun Uri.getQueryParameterMap(): LinkedHashMap<String, String> {
    return queryParameterNames?.associateWithTo(LinkedHashMap<String, String>()) { name ->
        getQueryParameters(name).joinToString(",")
    } ?: LinkedHashMap()
}
