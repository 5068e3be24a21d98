/*
 * A stateless factory that returns a new WaveDataCategoriesDialog per call.
 */
package io.privonor.wave

object DataCategoriesDialogFactory : () -> WaveDataCategoriesDialog {
    override fun invoke() = WaveDataCategoriesDialog()
}
