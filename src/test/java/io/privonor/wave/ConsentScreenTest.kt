/*
 * Drives the TCF consent screen under Robolectric. A TCFModel is saved as the config download
 * would save it, TCFActivity is opened on layer 1 or 2, and buttons or view-model actions store
 * the result in the default preferences under the IAB TCF keys. The stored TC string is decoded
 * with Encoding and BitReader to compare purpose and vendor consents. setUp clears those
 * preferences and the updater's cached model because WaveContext outlives each test, and launch
 * waits until the screen has read the model again. Other tests cover link spans, the license page
 * URL and the COPPA setter.
 */
package io.privonor.wave

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.sdk.OpenConsentScreenAction
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.sdk.SetCoppaAction
import io.privonor.wave.tcf.GVL
import io.privonor.wave.tcf.GVLDetailModel
import io.privonor.wave.tcf.TCFConfig
import io.privonor.wave.tcf.TCFModel
import io.privonor.wave.tcf.Vendor
import io.privonor.wave.tcf.ui.TCFActivity
import io.privonor.wave.ui.license.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /** The default preferences file, as the SDK opened it (WaveContext keeps the first run's context). */
    private val prefs get() = WaveContext.tcfPreferencesLazy.value.getSharedPreferences()

    private val standIn = SharedStandIn.server

    @Before
    fun setUp() {
        hostApp()
        WaveContext.init(app)
        // Each test starts with no TC string and no model in memory; launch's wait depends on
        // tcfModel being null beforehand.
        prefs.edit().clear().commit()
        WaveContext.tcfConsentUpdater.tcfModel = null
    }

    /** Stores the model the config download would store: two purposes, and vendors as given. */
    private fun storeModel(vendors: Map<String, Vendor>) {
        // Purposes 1 and 2, keyed by their id as a string, the same way the vendors map is keyed.
        val purposes = (1..2).associate { "$it" to GVLDetailModel(id = it, name = "Purpose $it") }
        val model = TCFModel(TCF(config_version = 3, config_language = "en", publisher_country_code = "DE", tcf_applies = true))
        model.config = TCFConfig(template = "We and our {partners-number} partners [read](https://policy.test)",
            gvl = GVL(vendorListVersion = 5, tcfPolicyVersion = 4, purposes = purposes, vendors = vendors))
        WaveContext.tcfPreferencesLazy.value.saveTcfModel(model)
    }

    private fun storeModelWithVendor() = storeModel(mapOf("7" to Vendor(id = 7, name = "V", purposes = listOf(1, 2))))

    /**
     * Idles the main looper and checks the condition up to 500 times, sleeping 10 ms between
     * tries, then fails with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** The stored TC string, read back by the in-tree decoder. */
    private fun storedTcString(): Encoding {
        val tcString = prefs.getString("IABTCF_TCString", null)!!
        // Only the text before the first dot is decoded: that is the TC string's core segment, and
        // any later segments are ignored.
        return Encoding(BitReader(CodecUtils.decodeBase64(tcString.split(".")[0])), emptyArray())
    }

    /** The stored TC string's purpose and vendor consents. */
    private fun storedConsents(): Pair<List<Int>, List<Int>> {
        val decoded = storedTcString()
        // Both bit fields become id lists, for example purposes 1 and 2 and vendor 7 after accept
        // all.
        return decoded.purposesConsent.items.asSequence().toList() to decoded.vendorConsent.items.asSequence().toList()
    }

    private fun launch(layer: Int): TCFActivity {
        val intent = Intent(app, TCFActivity::class.java).putExtra("cmp.layer", layer)
        val activity = Robolectric.buildActivity(TCFActivity::class.java, intent).setup().get()
        // The stored model is read on the CPU pool while the screen starts.
        waitFor { WaveContext.tcfConsentUpdater.tcfModel != null }
        return activity
    }

    private fun layer2(activity: TCFActivity): AdvertisingPreferencesDialogFragment {
        // Layer 2 is a dialog fragment found by its tag; its items load asynchronously, so the
        // wait keeps callers from reading an empty map.
        val fragment = activity.supportFragmentManager.findFragmentByTag("TCFLayer2Dialog") as AdvertisingPreferencesDialogFragment
        waitFor { fragment.viewModelLazy.value.itemsByCategory.isNotEmpty() }
        return fragment
    }

    @Test
    fun openConsentScreenShowsLayer1AndAcceptAllStoresTheTcString() {
        storeModelWithVendor()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val listener = object : PrivonorCMPListener {
            override fun onPresented() { events += "presented" }
            override fun onFinished() { events += "finished" }
        }
        // With no TC string stored, the action starts TCFActivity with cmp.layer 1. onPresented
        // arrives first, and onFinished only once the activity is destroyed.
        OpenConsentScreenAction(WaveContext, host, listener, false).invoke()
        waitFor { events.isNotEmpty() }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(1, intent.getIntExtra("cmp.layer", 0))

        val controller = Robolectric.buildActivity(TCFActivity::class.java, intent).setup()
        waitFor { WaveContext.tcfConsentUpdater.tcfModel != null }
        controller.get().findViewById<Button>(R.id.accept_button)!!.performClick()
        // The presence of this key is taken as the sign that accept all's write has finished.
        waitFor { prefs.contains("IABTCF_SpecialFeaturesOptIns") }
        // Accept all consents to every purpose in the model (1 and 2) and to its one vendor, 7.
        assertEquals(listOf(1, 2) to listOf(7), storedConsents())
        // gdprApplies is 1 because the model has tcf_applies = true; PublisherCC copies
        // publisher_country_code.
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1))
        assertEquals("DE", prefs.getString("IABTCF_PublisherCC", null))
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf("presented", "finished"), events)
    }

    @Test
    fun confirmOnLayer2StoresThePurposesAsSwitched() {
        storeModelWithVendor()
        val activity = launch(2)
        val fragment = layer2(activity)
        val purpose1 = fragment.viewModelLazy.value.itemsByCategory[ConsentSection.PURPOSES]!!.first { it.key == "1" }
        // Switches purpose 1 on. The wait below checks that the view model has applied the change
        // before confirm is pressed, so confirm does not store the old state.
        fragment.onPreferenceAction(AdPrefSwitchChange(purpose1, true))
        waitFor { fragment.viewModelLazy.value.itemsByCategory[ConsentSection.PURPOSES]!!.first { it.key == "1" }.switchEnabled }
        fragment.requireView().findViewById<Button>(R.id.confirm_choices)!!.performClick()
        // The choices are stored, then the screen closes.
        waitFor { activity.isFinishing }
        // Only purpose 1 was switched on, so it alone is in the stored purpose consents.
        assertEquals(listOf(1), storedConsents().first)
    }

    @Test
    fun withdrawOnLayer2ClearsConsent() {
        storeModelWithVendor()
        val activity = launch(2)
        // Stores the accept-all state directly, so withdraw has consents to clear.
        WaveContext.tcfConsentHandlerProvider.value.applyConsentState(AcceptAllLayer(1))
        assertEquals(listOf(1, 2) to listOf(7), storedConsents())
        layer2(activity).requireView().findViewById<Button>(R.id.withdraw_consent)!!.performClick()
        waitFor { storedConsents() == emptyList<Int>() to emptyList<Int>() }
    }

    /** Back on a layer 2 opened on its own finishes the screen, and the host hears onFinished. */
    @Test
    fun backOnLayer2OpenedOnItsOwnFinishes() {
        storeModelWithVendor()
        // A TC string is stored and no updated screen is due, so the host's call opens layer 2.
        WaveContext.tcfConsentUpdater.tcfModel = WaveContext.tcfRepository.readTcfModel()
        WaveContext.tcfConsentHandlerProvider.value.applyConsentState(AcceptAllLayer(1))
        WaveContext.tcfPreferencesLazy.value.setNeedToShowUpdatedConsentScreen(false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        OpenConsentScreenAction(WaveContext, host, object : PrivonorCMPListener {
            override fun onPresented() { events += "presented" }
            override fun onFinished() { events += "finished" }
        }, true).invoke()
        waitFor { events.isNotEmpty() }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(2, intent.getIntExtra("cmp.layer", 0))

        val controller = Robolectric.buildActivity(TCFActivity::class.java, intent).setup()
        val dialog = layer2(controller.get()).requireDialog()
        // A Dialog treats back as pressed only on a key up that follows a tracked key down, so
        // both events are sent.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf("presented", "finished"), events)
    }

    /**
     * Vendor 7 has purpose 1 by consent and purpose 2 by legitimate interest, vendor 9 purpose 2 by
     * legitimate interest only: the stored legitimate-interest strings agree with the TC string.
     */
    @Test
    fun storedLegitimateInterestsAgreeWithTheTcString() {
        storeModel(mapOf("7" to Vendor(id = 7, name = "V", purposes = listOf(1), legIntPurposes = listOf(2)),
            "9" to Vendor(id = 9, name = "W", legIntPurposes = listOf(2))))
        launch(1).findViewById<Button>(R.id.accept_button)!!.performClick()
        waitFor { prefs.contains("IABTCF_SpecialFeaturesOptIns") }
        val decoded = storedTcString()
        assertEquals(listOf(2), decoded.purposesLITransparency.items.asSequence().toList())
        // In the purposes string, character n stands for purpose n, so "01" sets purpose 2 only.
        // The vendor string works the same by vendor id: "000000101" has characters 7 and 9 set,
        // matching vendors 7 and 9 in the TC string.
        assertEquals("01", prefs.getString("IABTCF_PurposeLegitimateInterests", null))
        assertEquals(listOf(7, 9), decoded.vendorLegitimateInterest.items.asSequence().toList())
        assertEquals("000000101", prefs.getString("IABTCF_VendorLegitimateInterests", null))
    }

    /** Without a vendor the TC string can't be built: the failure is reported and nothing is stored. */
    @Test
    fun acceptAllWithoutVendorsStoresNothing() {
        storeModel(emptyMap())
        val activity = launch(1)
        activity.findViewById<Button>(R.id.accept_button)!!.performClick()
        // The screen finishes even though the build failed; the failure reaches the server as a
        // request whose body contains CMP_FAILED_TO_BUILD_TCSTRING.
        assertTrue(activity.isFinishing)
        waitFor { standIn.calls.any { it.body.utf8().contains("CMP_FAILED_TO_BUILD_TCSTRING") } }
        assertNull(prefs.getString("IABTCF_TCString", null))
    }

    /** Layer 1's text with two links: each link's span covers its own label once the markup is gone. */
    @Test
    fun eachLinkSpansItsOwnLabel() {
        // With each [label](url) markup removed, every span must cover its label's new offsets;
        // for example, "our policy" runs from 4 to 14.
        val text = LinkText("See [our policy](https://a.test) and [partners](https://b.test).", 0).text
        assertEquals("See our policy and partners.", text.toString())
        val labels = text.getSpans(0, text.length, UrlClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        // The labels are sorted, so the order getSpans returns them in does not matter.
        assertEquals(listOf("our policy", "partners"), labels.sorted())
    }

    /** The license screen loads the license page from the host the setting names. */
    @Test
    fun licenseScreenLoadsThePageFromTheSetHost() {
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        val url = shadowOf(activity.findViewById<WebView>(R.id.license_webview)).lastLoadedUrl
        assertEquals(standIn.baseUrl + "/sdk/android-library-licenses.html", url)
    }

    /** setCOPPA's action stores the flag and tells the listeners once; a repeat changes nothing. */
    @Test
    fun coppaSetterStoresTheFlagAndTellsTheListeners() {
        val told = mutableListOf<PrivacyPreference>()
        WaveContext.consentPreferences.value.observers += { told += it }
        // The second call with the same value notifies no observer, so told holds one entry; a new
        // ServiceProvider reads the stored flag back as true.
        SetCoppaAction(WaveContext, true).invoke()
        SetCoppaAction(WaveContext, true).invoke()
        assertEquals(listOf(true), told.map { it.coppa })
        assertEquals(true, ServiceProvider().coppa)
    }
}
