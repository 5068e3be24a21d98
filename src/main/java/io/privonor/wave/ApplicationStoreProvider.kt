/*
 * Each call builds a new MediaFileWriter from LazyDependencies.applicationContext.
 */
package io.privonor.wave

import android.app.Application

object ApplicationStoreProvider : () -> MediaFileWriter {
  override fun invoke(): MediaFileWriter = MediaFileWriter(LazyDependencies.applicationContext)
}
