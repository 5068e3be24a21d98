/*
 * A lambda that builds a new string-to-ExtraValue map adapter on each call.
 */
package io.privonor.wave.api.shared.extra.v1

import com.squareup.wire.ProtoAdapter

val ExtraValueMapAdapter = {
    ProtoAdapter.newMapAdapter(
        ProtoAdapter.STRING,
        Extra.ExtraValue.ADAPTER,
    )
}
