/*
 * Sets up a Moshi builder for fullscreen ads by adding a ByteString adapter and then a factory
 * whose labelToType map links the labels MRAID and VAST to their ad classes. Each subtype is
 * registered before the factory joins the builder.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.MRAID
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.Vast
import io.privonor.wave.util.moshi.ByteStringJsonAdapter

internal object FullscreenAdTypeRegistrar :
    (com.squareup.moshi.Moshi.Builder) -> Unit {

    override fun invoke(builder: com.squareup.moshi.Moshi.Builder) {
        builder.add(ByteStringJsonAdapter())

        val baseType: Class<*> = BaseFullscreenAd::class.java
        require(baseType != Any::class.java) {
            "The base type must not be Any. Consider using a marker interface."
        }
        val factory = PolymorphicJsonAdapterFactory()
        registerSubtype(factory, MRAID::class.java, "MRAID")
        registerSubtype(factory, Vast::class.java, "VAST")
        builder.add(factory)
    }

    private fun registerSubtype(factory: PolymorphicJsonAdapterFactory, subtype: Class<*>, label: String) {
        // A label already present in either map, or a class registered twice, makes require throw
        // IllegalArgumentException.
        require(
            !factory.labelToType.containsKey(label) &&
                !factory.labelToValue.containsKey(label) &&
                !factory.labelToType.containsValue(subtype)
        ) { "Subtypes and labels must be unique." }
        factory.labelToType[label] = subtype
    }

}
