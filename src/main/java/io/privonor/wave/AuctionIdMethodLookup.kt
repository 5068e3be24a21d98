/*
 * Each call reflectively finds the public no-argument auction-id method on the owner's impression
 * data class.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class AuctionIdMethodLookup(private val owner: ImpressionCallbackProxy) : () -> Method {

    override fun invoke(): Method {
        return owner.impressionDataClass.value.getMethod(
            CallbackMethodNames.IMPRESSION_DATA_AUCTION_ID_METHOD_NAME.value()
        )
    }

}
