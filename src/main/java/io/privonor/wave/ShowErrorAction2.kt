package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdShowListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ShowErrorAction2(
    public val listener: PrivonorAdShowListener?,
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Nothing happens when no listener was given. Otherwise it reports "Ad is not available" with
     * priority 6 (ERROR).
     */
    override fun invoke() {
        val listener = this.listener
        listener?.onError(ErrorInfo("Ad is not available", null, 6))
    }
}
