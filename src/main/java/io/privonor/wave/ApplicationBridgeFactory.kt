/*
 * Builds a new JsonPreferenceCache on each call from the application context and the shared
 * serializer's Moshi instance.
 */
package io.privonor.wave

internal class ApplicationBridgeFactory : Function0<JsonPreferenceCache> {

    override fun invoke(): JsonPreferenceCache {
        return JsonPreferenceCache(
            context = WaveContext.getApplicationContext(),
            moshi = WaveContext.serializer.value.moshi,
        )
    }
}
