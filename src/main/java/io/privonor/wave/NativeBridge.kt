/*
 * Declares two JNI functions, each taking an Activity and implemented in native code.
 */
package io.privonor.wave

import android.app.Activity

object NativeBridge {

    external fun a(activity: Activity): ByteArray?

    external fun b(activity: Activity)
}
