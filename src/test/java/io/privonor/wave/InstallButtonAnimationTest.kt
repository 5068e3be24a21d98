package io.privonor.wave

import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstallButtonAnimationTest {
    /** ShowInstallButtonAction slides the video install button in with this anim, by R.java's id. */
    @Test
    fun installButtonAnimLoadsByItsRJavaId() {
        val anim = AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), R.anim.end_to_start_transition)
        assertTrue(anim is TranslateAnimation)
    }
}
