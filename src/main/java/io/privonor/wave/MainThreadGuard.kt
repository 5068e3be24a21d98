package io.privonor.wave

import android.os.Build
import android.os.Looper

object MainThreadGuard {

  // Only logs whether the caller runs on the main thread; nothing is enforced.
  @JvmStatic
  fun ensureMainThread(caller: String) {
    val mainLooper = Looper.getMainLooper()
    // isCurrentThread needs API 23; older devices compare the threads directly.
    val isMainThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      mainLooper.isCurrentThread
    } else {
      Thread.currentThread() == mainLooper.thread
    }
    Logger.debug("ensureMainThread: $caller: $isMainThread")
  }
}
