package io.privonor.wave

internal object ImpressionDataClassProvider : () -> Any {
    /**
     * The class is looked up on every call; throws ClassNotFoundException if it is absent.
     */
    override fun invoke(): Any =
        Class.forName(EncodedClassNames.IMPRESSION_DATA_CLASS_NAME.value())
}
