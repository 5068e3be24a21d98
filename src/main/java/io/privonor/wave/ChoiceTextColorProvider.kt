/*
 * Resolves the change-choices text color from the view model's application context on each call.
 */
package io.privonor.wave

import androidx.core.content.ContextCompat

internal class ChoiceTextColorProvider(private val owner: TcfViewModel) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(owner.app, R.color.privonorTcfChangeChoicesTextColor)
    }
}
