/*
 * Returns IntentAction.MAX_AD_FORMAT_INTER.value() fresh on each call.
 */
package io.privonor.wave

object MaxInterAdFormatProvider : () -> Any? {
    override fun invoke(): Any? = IntentAction.MAX_AD_FORMAT_INTER.value()
}
