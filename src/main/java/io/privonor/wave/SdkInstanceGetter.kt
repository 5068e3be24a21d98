package io.privonor.wave

// Lazy getter for JsonDeserializer
object SdkInstanceGetter : () -> JsonDeserializer {
    /**
     * Reads the lazy value on every call, so the deserializer is built on first invoke.
     */
    override fun invoke(): JsonDeserializer = WaveContext.jsonDeserializer.value
}
