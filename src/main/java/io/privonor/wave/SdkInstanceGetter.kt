package io.privonor.wave

// Lazy getter for JsonDeserializer
object SdkInstanceGetter : () -> JsonDeserializer<Json> {
    /**
     * Reads the lazy value on every call, so the deserializer is built on first invoke.
     */
    override fun invoke(): JsonDeserializer<Json> = WaveContext.jsonDeserializerLazy.value
}
