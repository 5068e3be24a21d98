package io.privonor.wave

import io.privonor.wave.util.moshi.DateJsonAdapter

internal object JsonMapperFactory : () -> JsonDeserializer {

    override fun invoke(): JsonDeserializer {
        val builder = com.squareup.moshi.Moshi.Builder()
        val factory = AdapterLookup.GENERATED_ADAPTER_FACTORY
        // Insert the factory ahead of the adapters added afterwards
        builder.add(factory)
        // DateJsonAdapter is added after that insertion, so the inserted factory stays ahead of
        // it. Wire's factory serves the protocol messages that stored objects hold (a pending
        // billing notify holds its NotifyRequest).
        return JsonDeserializer(
            moshi = builder.add(DateJsonAdapter()).add(com.squareup.wire.WireJsonAdapterFactory()).build()
        )
    }
}
