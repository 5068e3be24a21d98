/*
 * Every call starts a new HandlerThread named Quartile and returns an asynchronous Handler on its
 * looper. Each call therefore adds another running thread.
 */
package io.privonor.wave

import android.os.Handler
import android.os.HandlerThread
import androidx.core.os.HandlerCompat

object QuartileHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        val thread = HandlerThread("Quartile")
        thread.start()
        return HandlerCompat.createAsync(thread.looper)
    }
}
