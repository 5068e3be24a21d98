/*
 * Creates a fresh, separate AdapterStateHolder every time it is invoked, as a no-argument factory
 * function.
 */
package io.privonor.wave

import io.privonor.wave.mediation.adapter.AdapterStateHolder

internal object AdapterStateHolderFactory : Function0<AdapterStateHolder> {
    override fun invoke(): AdapterStateHolder {
        return AdapterStateHolder()
    }
}
