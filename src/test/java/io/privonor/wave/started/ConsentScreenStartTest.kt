/*
 * Opens the consent screen through PrivonorWave.openConsentScreen once the stored TCF model has
 * its config, and checks that TCFActivity is the started activity. The test then clicks accept on
 * Robolectric's copy of the screen and expects "presented" then "finished", followed by
 * hasUserConsent becoming true.
 */
package io.privonor.wave.started

import android.app.Activity
import android.widget.Button
import io.privonor.wave.R
import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.tcf.ui.TCFActivity
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent screen a host opens after the start, with the TCF config the stand-in served; once accepted, hasUserConsent holds. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreenStartTest {

    @Test
    fun openConsentScreenPresentsLayer1AndAcceptAllFinishes() {
        startWave()
        // The start stores the TCF config in the background, so the screen is opened only after
        // the config is present.
        waitFor { WaveContext.tcfRepository.readTcfModel()?.config != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        PrivonorWave.openConsentScreen(host, object : PrivonorCMPListener {
            override fun onPresented() { events += "presented" }
            override fun onFinished() { events += "finished" }
        })
        // onPresented comes first, and the intent has already been started by then.
        waitFor { events.isNotEmpty() }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TCFActivity::class.java.name, intent.component?.className)

        // Robolectric does not launch started activities, so the intent is built into a controller
        // by hand.
        val screen = Robolectric.buildActivity(TCFActivity::class.java, intent).setup()
        screen.get().findViewById<Button>(R.id.accept_button)!!.performClick()
        waitFor { screen.get().isFinishing }
        screen.destroy()
        // "finished" is recorded only once the screen finishes after accept.
        assertEquals(listOf("presented", "finished"), events)
        // The choice is stored off the main thread.
        waitFor { PrivonorWave.hasUserConsent() }
    }
}
