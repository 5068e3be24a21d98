/*
 * Singleton factory that builds a new AdEventDispatcher2 on every call, so callers never share one
 * instance.
 */
package io.privonor.wave

public class SharedResourceFactory private constructor(): () -> AdEventDispatcher2 {
    public companion object {
        @JvmField
        public val instance: SharedResourceFactory = SharedResourceFactory()
    }

    override fun invoke(): AdEventDispatcher2 = AdEventDispatcher2()
}
