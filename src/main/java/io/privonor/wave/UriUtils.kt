package io.privonor.wave

import android.net.Uri

internal object UriUtils {
    /** The query parameters of [uri] by name, e.g. mraid://open?url=x gives {url=x}. */
    fun getQueryParameters(uri: Uri): Map<String, Any?> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
}
