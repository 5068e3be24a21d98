/*
 * Uses reflection to register a dynamic proxy as another ad library's impression data listener.
 * The class, method and accessor names come from the lazily resolved helpers below. When the proxy
 * sees the success event method, it hands that call's arguments and the callback to
 * ImpressionEventRunnable on the CPU executor. Any exception thrown while resolving or registering
 * goes to the callback.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.random.Random

class ImpressionCallbackProxy : AdNetworkAdapter(ImpressionClassNames.BASE_CLASS_NAME.value()) {

    val listenerClass = lazy(ImpressionDataListenerClassLoader)
    val registerMethod = lazy(ImpressionListenerMethodLookup(this))
    val successEventName = lazy(ImpressionSuccessEventName)
    val revenueMethodName = lazy(ImpressionRevenueMethodName)
    val impressionDataClass = lazy(ImpressionDataClassLoader)
    val revenueAccessor = lazy(ImpressionRevenueAccessor(this))
    val currencyAccessor = lazy(ImpressionCurrencyAccessor(this))
    val networkNameAccessor = lazy(ImpressionNetworkNameAccessor(this))
    val adUnitAccessor = lazy(ImpressionAdUnitAccessor(this))
    val precisionAccessor = lazy(ImpressionPrecisionAccessor(this))

    override fun handleAdEvent(callback: ReceiverCallback) {
        try {
            // Invoked with a null receiver, so the register method must be static.
            registerMethod.value.invoke(
                null, Proxy.newProxyInstance(
                    listenerClass.value.classLoader,
                    arrayOf(listenerClass.value)
                ) { _: Any?, method: Method, args: Array<Any?>? ->
                    if (method.name == successEventName.value) {
                        // The event data is processed off the calling thread, and the proxy
                        // returns Unit at once.
                        cpuExecutor(
                            ImpressionEventRunnable(
                                this,
                                args,
                                callback
                            )
                        )
                        Unit
                    } else if (method.name == revenueMethodName.value) {
                        Random.nextInt()
                    } else {
                        Unit
                    }
                })
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    override fun shouldRecordImpression(impressionData: ImpressionData): Boolean {
        // Only impressions from under 120000 ms ago are recorded. For example, one stamped 1000 ms
        // ago passes, and one stamped 130000 ms ago does not.
        return System.currentTimeMillis() - impressionData.time < 120000L
    }

}
