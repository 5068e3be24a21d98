/*
 * Merges extra entries into a gRPC call's request metadata, replacing values under the same key,
 * and returns the same call. withMetadataOf exposes this to Java as a static function.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import java.util.LinkedHashMap

fun <S : Any, R : Any> GrpcCall<S, R>.withMetadata(metadata: LinkedHashMap<String, String>): GrpcCall<S, R> = apply {
    requestMetadata = requestMetadata.toMutableMap().apply {
        putAll(metadata)
    }
}

@JvmName("withMetadataOf")
fun <S : Any, R : Any> withMetadata(call: GrpcCall<S, R>, metadata: LinkedHashMap<String, String>): GrpcCall<S, R> =
    call.withMetadata(metadata)
