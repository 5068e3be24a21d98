/*
 * Creates a Wire protobuf adapter for maps from int32 keys to bool values, building a new one on
 * each call.
 */
package io.privonor.wave

import com.squareup.wire.ProtoAdapter

object IntBoolMapAdapterProvider : () -> ProtoAdapter<Map<Int, Boolean>> {
    override fun invoke(): ProtoAdapter<Map<Int, Boolean>> {
        return ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.INT32,
            valueAdapter = ProtoAdapter.BOOL
        )

    }
}
