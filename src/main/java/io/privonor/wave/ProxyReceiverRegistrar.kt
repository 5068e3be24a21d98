/*
 * Registers dynamic-proxy receivers through reflectively resolved members. Each lazy property
 * looks up a class, method or name on first use. handleAdEvent registers two proxies, one per
 * action name, and toPlacementType maps a format string to a placement type. Each proxy implements
 * the interface from proxyInterface and is passed with an IntentFilter to registerMethod, which is
 * invoked statically. Calls on the proxy are dispatched by method name, and the execute-named one
 * runs the supplied function on cpuExecutor. Any exception during registration goes to
 * callback.onFailure.
 */
package io.privonor.wave

import android.content.IntentFilter
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.threading.cpuExecutor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.random.Random

class ProxyReceiverRegistrar : AdNetworkAdapter(ReflectionName.BASE_CLASS_NAME.value()) {
    
    /**
     * Lookups run on first access, so a missing class or method throws there, not at construction;
     * the lookups reached from handleAdEvent throw inside its try and end in onFailure.
     */
    val proxyInterface by lazy(ReceiverClassProvider)
    private val registerMethod by lazy(RegisterReceiverMethodLookup(this))
    val receiverClass by lazy(AdClassLoader)

    val unregisterMethod by lazy(MaxRevenueMethodLookup(this))
    val addListenerMethod by lazy(MaxAdDspMethodLookup(this))
    val removeListenerMethod by lazy(ReflectiveMethodLookup(this))
    val clearMethod by lazy(MethodLookupLambda(this))
    val onLoadedMethod by lazy(MethodLookup(this))
    val onErrorMethod by lazy(MaxAdFormatMethodLookup(this))
    val dispatchMethod by lazy(CreativeIdMethodLookup(this))
    val handlerFactory by lazy(MaxAdFormatLabelLookup)
    private val registerActionName by lazy(ImpressionBroadcastFilterProvider)
    private val unregisterActionName by lazy(HideBroadcastFilterProvider.instance)
    val pingActionName by lazy(ReceiverDataFieldName)
    private val executeActionName by lazy(ReceiverMethodNameProvider)
    private val randomActionName by lazy(HashCodeMethodNameProvider())
    private val rewardedPlacementName by lazy(MaxAdFormatProvider)
    private val interstitialPlacementName by lazy(MaxInterAdFormatProvider)
    private val interstitialPlacementAltName by lazy(RewardedInterFormatProvider)
    private val interstitialPlacementBetaName by lazy(AppOpenFormatProvider)

    override fun handleAdEvent(callback: AdEvent) {
        try {
            registerProxy(registerMethod, registerActionName, ResponseMapper(this, callback))
            // Registered second: if the first registration throws, this one is skipped and only
            // onFailure runs.
            registerProxy(registerMethod, unregisterActionName, ClearFieldLambda(callback))
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    /**
     * Null or any unmatched string yields null; if two names held the same value, the first branch
     * would win.
     */
    fun toPlacementType(string: String?): PlacementType? = when (string) {
        rewardedPlacementName -> PlacementType.VIDEO_REWARDED
        interstitialPlacementName,
        interstitialPlacementAltName,
        interstitialPlacementBetaName,
            -> PlacementType.VIDEO_INTERSTITIAL
        else -> null
    }

    /**
     * Registers a proxy receiver for [s] through [method]; the receiver hands its calls to [function] on the CPU executor.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun registerProxy(method: Method, s: String, function: (Any?) -> Any?) {
        val proxyReceiver = Proxy.newProxyInstance(
            proxyInterface.classLoader,
            arrayOf<Class<*>>(proxyInterface),
            InvocationHandler  { _, m, args ->
                if (m.name == executeActionName) {
                    // Runs function asynchronously with the raw argument array and returns Unit at
                    // once, so the caller never waits on it.
                    cpuExecutor { function(args) }
                    Unit
                } else if (m.name == randomActionName) {
                    // Calls matching randomActionName get a fresh random Int each time, not a
                    // stable value.
                    Random.nextInt()
                } else {
                    Unit
                }
            }
        )
        // The null receiver means registerMethod is called as a static method; the filter matches
        // only action s.
        method.invoke(null, proxyReceiver, IntentFilter(s))
    }
}
