package io.privonor.wave

import io.privonor.wave.util.joshi.DateJsonAdapter

internal object JsonMapperFactory : () -> JsonDeserializer {

    override fun invoke(): JsonDeserializer {
        val builder = br()
        val factory = hb0()
        // Insert the factory ahead of the adapters added afterwards
        builder.a.add(builder.b++, factory)
        // DateJsonAdapter is added after that insertion, so the inserted factory stays ahead of
        // it.
        return JsonDeserializer(
            deserializer = er(builder.a(DateJsonAdapter()))
        )
    }
}
