/*
 * Maps JSON strings to ByteString and back through ISO-8859-1, where each char from 0 to 255 is
 * one byte of the same value.
 */
package io.privonor.wave.util.moshi

import io.privonor.wave.FromJsonMarker
import io.privonor.wave.ToJsonMarker
import okio.ByteString
import okio.ByteString.Companion.encode

internal class ByteStringJsonAdapter {
    @FromJsonMarker fun fromJson(json: String): ByteString {
        return json.encode(Charsets.ISO_8859_1)
    }

    @ToJsonMarker fun toJson(byteString: ByteString): String {
        return byteString.string(Charsets.ISO_8859_1)
    }
}
