/*
 * Loads the class named by the EncodedClassNames entry on each call; Class.forName throws
 * ClassNotFoundException when no such class exists.
 */
package io.privonor.wave

internal object ImpressionDataClassProvider : () -> Class<*> {
    override fun invoke(): Class<*> =
        Class.forName(EncodedClassNames.IMPRESSION_DATA_CLASS_NAME.value())
}
