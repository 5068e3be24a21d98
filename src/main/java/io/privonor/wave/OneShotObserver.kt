package io.privonor.wave

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An [androidx.lifecycle.Observer] that forwards a change to [observer] only while [pending] is set, and clears
 * [pending] when it does, so each time it is set at most one change gets through.
 */
internal class OneShotObserver(
    val observer: Observer<Any?>
) : Observer<Any?> {
    val pending = AtomicBoolean(false)

    override fun onChanged(value: Any?) {
        // compareAndSet makes the check and the clear one atomic step, so two concurrent changes
        // cannot both pass.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
