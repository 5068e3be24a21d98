package io.privonor.wave.dsp.domain

import okio.ByteString

/**
 * One value of the response's extra map; only the field that the server set is non-null.
 */
data class AdResponseExtraValue(
    val any: AnyExtra? = null,
    val string: String? = null,
    val int32: Int? = null,
    val int64: Long? = null,
    val float: Float? = null,
) {
    data class AnyExtra(val typeUrl: String, val value: ByteString)
}
