/*
 * Each call creates a new, separate TcfLearnMoreDialog instance.
 */
package io.privonor.wave

object TcfLearnMoreDialogProvider : () -> TcfLearnMoreDialog {

    override fun invoke(): TcfLearnMoreDialog {
        return TcfLearnMoreDialog()
    }
}
