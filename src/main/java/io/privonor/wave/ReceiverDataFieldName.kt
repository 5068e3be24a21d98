/*
 * Supplies the string value of the RECEIVER_DATA_AD_FIELD_NAME intent action constant.
 */
package io.privonor.wave

internal object ReceiverDataFieldName : () -> String {
    override fun invoke() = IntentAction.RECEIVER_DATA_AD_FIELD_NAME.value()
}
