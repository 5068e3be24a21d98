package io.privonor.wave

import io.privonor.wave.util.joshi.DateJsonAdapter

internal object JsonMapperFactory : () -> JsonDeserializer {

    override fun invoke(): JsonDeserializer {
        val builder = com.squareup.moshi.Moshi.Builder()
        val factory = AdapterLookup.GENERATED_ADAPTER_FACTORY
        // Insert the factory ahead of the adapters added afterwards
        builder.add(factory)
        // DateJsonAdapter is added after that insertion, so the inserted factory stays ahead of
        // it.
        return JsonDeserializer(
            joshi = builder.add(DateJsonAdapter()).build()
        )
    }
}
