package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.MRAID
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.Vast
import io.privonor.wave.util.joshi.ByteStringJsonAdapter

internal object FullscreenAdTypeRegistrar :
    (JsonAdapterBuilder) -> Unit {

    override fun invoke(builder: JsonAdapterBuilder) {
        builder.addAdapter(ByteStringJsonAdapter())

        val baseType: Class<*> = BaseFullscreenAd::class.java
        require(baseType != Any::class.java) {
            "The base type must not be Any. Consider using a marker interface."
        }
        val factory = SubtypeAdapterFactory()
        registerSubtype(factory, MRAID::class.java, "MRAID")
        registerSubtype(factory, Vast::class.java, "VAST")
        // Inserted at the next factory slot before the index advances, so factories added
        // afterwards come after this one.
        builder.factories.add(builder.nextFactoryIndex++, factory)
    }

    private fun registerSubtype(factory: SubtypeAdapterFactory, subtype: Class<*>, label: String) {
        // Each label and each subtype may appear once, so registering MRAID or VAST twice throws
        // IllegalArgumentException.
        require(
            !factory.subtypesByLabel.containsKey(label) &&
                !factory.adaptersByLabel.containsKey(label) &&
                !factory.subtypesByLabel.containsValue(subtype)
        ) { "Subtypes and labels must be unique." }
        factory.subtypesByLabel[label] = subtype
    }

}
