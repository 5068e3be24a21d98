package io.privonor.wave

/**
 * Loads the impression data listener class by its configured class name.
 */
object ImpressionDataListenerClassLoader : () -> Class<*> {
    override fun invoke(): Class<*> {
        // Throws ClassNotFoundException if the configured class is absent.
        return Class.forName(EncodedClassNames.IMPRESSION_DATA_LISTENER_CLASS_NAME.value())
    }
}
