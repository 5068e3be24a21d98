/*
 * Supplies the Context returned by WaveContext.instance() each time it is invoked.
 */
package io.privonor.wave

import android.content.Context

object SingletonSupplier : () -> Context {
    override fun invoke(): Context {
        return WaveContext.instance()
    }
}
