/*
 * Inflates the ad screen's binding with the application's LayoutInflater and checks that its
 * fields resolve: the close button sits directly in the root, videoPlayer and vastPlayer are the
 * same view, and the nested views exist.
 */
package io.privonor.wave

import android.view.LayoutInflater
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdViewBindingTest {
    @Test
    fun inflatesTheAdScreenByRJavaIds() {
        val binding = AdViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        assertSame(binding.root, binding.close.parent)
        assertSame(binding.videoPlayer, binding.vastPlayer)
        assertNotNull(binding.countdownClose.progressBar)
        assertNotNull(binding.videoPlayer.videoView)
    }
}
