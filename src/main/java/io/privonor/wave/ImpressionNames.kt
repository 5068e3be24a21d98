package io.privonor.wave

import java.lang.reflect.Method

/** The names the impression hook reads from the encoded table, under the names its users give them. */
internal object ImpressionSuccessEventName : () -> String {
    override fun invoke(): String = EncodedClassNames.LISTENER_ON_IMPRESSION_SUCCESS_METHOD_NAME.value()
}

internal object ImpressionRevenueMethodName : () -> String {
    override fun invoke(): String = EncodedClassNames.HASHCODE_METHOD_NAME.value()
}

/** Throws NoSuchMethodException if the impression data class has no public method of that name. */
internal class ImpressionAdUnitAccessor(private val proxy: ImpressionCallbackProxy) : () -> Method {
    override fun invoke(): Method =
        proxy.impressionDataClass.value.getMethod(EncodedClassNames.IMPRESSION_DATA_AD_UNIT_METHOD_NAME.value())
}

internal typealias ImpressionDataClassLoader = ImpressionDataClassProvider
internal typealias ImpressionRevenueAccessor = ImpressionRevenueMethodLookup
internal typealias ImpressionCurrencyAccessor = AuctionIdMethodLookup
internal typealias ImpressionNetworkNameAccessor = ImpressionDataMethodLookup
internal typealias ImpressionPrecisionAccessor = PlacementMethodLookup
