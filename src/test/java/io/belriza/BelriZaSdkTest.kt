/*
 * Runs the BelriZa SDK under Robolectric against a local server started by AttributionStandIn,
 * checking only what leaves the SDK: listener calls, stored values, database rows and the JSON
 * bodies the server received. Each test builds its SDK through build(), which records it in sdk so
 * that stop() can shut it down. Tests wait through waitFor, which idles the main looper between
 * checks, because listener calls and SDK work posted to the main thread only run when it is idled.
 * Several tests use a server that drops, holds or refuses requests to check retry and shutdown
 * behaviour.
 */
package io.belriza

import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.util.Log
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import io.belriza.stub.AttributionStandIn
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BelriZaSdkTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test-class instance per test, so each test gets its own started server,
     * which stop() closes.
     */
    private val standIn = AttributionStandIn().start()
    private var sdk: BelriZaSdk? = null

    @Before
    fun pointAtStandIn() {
        // Store keeps the preferences of the first context it saw; each test has a new app.
        Store::class.java.getDeclaredField("sharePref").apply { isAccessible = true }.set(null, null)
        // The SDK is pointed at this server before any SDK is built or the provider is set up.
        BelriZa.environment = standIn.environment()
        // What the platform does at process start with the manifest's provider.
        Robolectric.setupContentProvider(InitializerContentProvider::class.java)
    }

    @After
    fun stop() {
        // Only the most recently built SDK is shut down here. Earlier ones are shut down, or left
        // running, by the test itself.
        sdk?.shutdown()
        standIn.close()
    }

    /**
     * A one-second attribution retry delay keeps retry-timed tests well inside waitFor's
     * ten-second limit.
     */
    private fun build(): BelriZaSdk =
        BelriZa.builder().setTrackingId("tracking-id", "token").setAttributionRetryDelaySeconds(1).build().also { sdk = it }

    /**
     * Checks the condition at least every 20 ms until the deadline, then fails with the name of
     * what was awaited. Idling the main looper on each pass lets posted callbacks run.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Collects event names across every /events body in arrival order. For example, batches [a]
     * and [b, c] give [a, b, c].
     */
    private fun eventNames() = standIn.requests("/events").flatMap { body ->
        body.getJSONArray("events").let { events -> (0 until events.length()).map { events.getJSONObject(it).getString("name") } }
    }

    @Test
    fun attributionReachesListenerAndIsStored() {
        var received: AttributionResponse? = null
        build().registerAttributionListener { received = it }
        waitFor("attribution") { received != null }
        // The attribution's user id must already be stored and also returned by sdk.userId.
        assertEquals(received!!.userId.toString(), Store.getUserId(context))
        assertEquals(received!!.userId.toString(), sdk!!.userId.get())
        assertEquals("new", received!!.userType)
    }

    /**
     * A re-attribution time frame of 0 makes the stored attribution stale at once. The second SDK
     * must therefore ask again, and it must send the same user id as the first.
     */
    @Test
    fun storedAttributionIsRenewedOnceItsTimeFrameHasPassed() {
        val userId = build().userId.get()
        sdk!!.shutdown()
        sdk = BelriZa.builder().setTrackingId("tracking-id", "token")
            .setReAttributionTimeFrame(0).setReFetchReAttributionDelaySeconds(0).build()
        waitFor("re-attribution") { standIn.requests("/attribution").size == 2 }
        assertEquals(userId, standIn.requests("/attribution")[1].getJSONObject("user").getString("userId"))
    }

    @Test
    fun publishedEventArrives() {
        // Unit.SECONDS here is the SDK's own unit type, not kotlin.Unit, and it must reach the
        // server as "seconds".
        build().publishEvent(UserEvent("level_up").setValue(3.0, Unit.SECONDS)).get()
        waitFor("event") { eventNames() == listOf("level_up") }
        val event = standIn.requests("/events")[0].getJSONArray("events").getJSONObject(0)
        assertEquals("seconds", event.getString("unit"))
        assertEquals(sdk!!.userId.get(), standIn.requests("/events")[0].getJSONObject("user").getString("userId"))
    }

    @Test
    fun eventFailingWithNetworkErrorIsKeptAndSentLater() {
        // One send equals two dropped connections, so with 2 dropped the first send fails
        // completely. The exact list check then proves the event was kept and sent exactly once
        // afterwards.
        standIn.disconnectNext("/events", 2)
        build().publishEvent(UserEvent("purchase")).get()
        waitFor("event sent again") { eventNames() == listOf("purchase") }
    }

    @Test
    fun eventsWaitingOfflineAreSentOncePerRetryDelay() {
        // 100 connections are dropped, so every send in this test fails, and dropped() counts the
        // connections used up so far.
        standIn.disconnectNext("/events", 100)
        build()
        repeat(20) { sdk!!.publishEvent(UserEvent("offline")).get() }
        val dropped = { 100 - standIn.pendingFailures() }
        waitFor("first send") { dropped() >= 2 }
        val start = System.currentTimeMillis()
        // Each send is two dropped connections (the JDK sends a POST again once), so two more sends take two retry delays.
        waitFor("two more sends") { dropped() >= 6 }
        // The timer starts only after the first send was seen, when part of a retry delay may
        // already have passed. Only one full second is therefore asserted for the two further
        // sends.
        assertTrue(System.currentTimeMillis() - start >= 1000)
    }

    @Test
    fun eventsCutOffByShutdownAreSentByTheNextStart() {
        // holdNext keeps the first /events request open until release(), so shutdown() happens
        // while a send is in progress.
        standIn.holdNext("/events")
        build().publishEvent(UserEvent("sent")).get()
        waitFor("first send") { standIn.requests("/events").size == 1 }
        sdk!!.publishEvent(UserEvent("cut off")).get()
        sdk!!.shutdown()
        standIn.release()
        // Once the first send is answered, the next batch is taken (marked) and cut off by the shutdown.
        waitFor("cut-off batch") {
            // group_concat(marked) is "1" only when exactly one stored event is left and it is
            // marked. Two marked rows would give "1,1".
            SQLiteDatabase.openDatabase(context.getDatabasePath("belriza.db").path, null, SQLiteDatabase.OPEN_READWRITE)
                .use { DatabaseUtils.stringForQuery(it, "SELECT group_concat(marked) FROM events", null) } == "1"
        }
        // The new SDK must send the marked event left behind, after "sent", with nothing sent
        // twice.
        build()
        waitFor("cut-off event") { eventNames() == listOf("sent", "cut off") }
    }

    @Test
    fun sdkBuiltWhileTheOldOneIsSendingSendsEachEventOnce() {
        standIn.holdNext("/events")
        build().publishEvent(UserEvent("old")).get()
        waitFor("old send") { standIn.requests("/events").size == 1 }
        val published = build().publishEvent(UserEvent("new"))
        standIn.release()
        published.get()
        waitFor("new event") { "new" in eventNames() }
        assertEquals(listOf("old", "new"), eventNames())
        assertTrue(ShadowLog.getLogsForTag("BelriZa").none { it.type == Log.ERROR })
    }

    @Test
    fun eventRefusedWith4xxIsNotRetried() {
        standIn.failNext("/events", 400)
        build().publishEvent(UserEvent("refused")).get()
        // pendingFailures() reaching 0 shows the refused request was answered with 400.
        waitFor("refusal") { standIn.pendingFailures() == 0 }
        sdk!!.publishEvent(UserEvent("accepted")).get()
        waitFor("second event") { "accepted" in eventNames() }
        // Waits longer than the one-second retry delay, so a retry of "refused" would have shown
        // up in the list by now.
        Thread.sleep(1200)
        assertEquals(listOf("accepted"), eventNames())
    }

    @Test
    fun affiliateLinkHasTheCodesForm() {
        val link = build().createAffiliateLink("summer sale").get()
        val userId = sdk!!.userId.get()
        // The channel is form-encoded into the query, so "summer sale" becomes "summer+sale".
        assertEquals("${standIn.url}/link/android/${context.packageName}/$userId?channel=summer+sale", link)
    }

    @Test
    fun deepLinkReachesListenerAndComesBackAsRetargeting() {
        var link: Uri? = null
        var retargeting: RetargetingParameters? = null
        build().registerDeepLinkListener { link = it }
        sdk!!.registerRetargetingParametersListener { retargeting = it }
        val uri = Uri.parse("belriza://open?campaign=spring")
        // A VIEW intent opening IntentCallbackActivity delivers the deep link. Its query
        // parameters become the retargeting attributes, for example campaign=spring.
        Robolectric.buildActivity(IntentCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        waitFor("deep link and retargeting") { link != null && retargeting != null }
        assertEquals(uri, link)
        assertEquals("spring", sdk!!.preliminaryRetargetingParameters!!.parameters["campaign"])
        assertEquals(mapOf("campaign" to "spring"), retargeting!!.attributes)
    }

    @Test
    fun listenersRegisteredRightAfterBuildGetEachValueOnce() {
        // The deep link arrives before build(); the listeners come in build()'s main-thread turn, as in a host's onCreate.
        val uri = Uri.parse("belriza://open?campaign=spring")
        Robolectric.buildActivity(IntentCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        val calls = mutableListOf<String>()
        build().registerDeepLinkListener { calls.add("deep link") }
        sdk!!.registerPreliminaryRetargetingParametersListener { calls.add("preliminary") }
        sdk!!.registerAttributionListener { calls.add(it.userType) }
        sdk!!.registerRetargetingParametersListener { calls.add("retargeting") }
        waitFor("retargeting") { "retargeting" in calls }
        // The calls are sorted because their order across listeners is not checked. The exact list
        // shows the attribution listener called twice, once with "new" and once with "returning",
        // and every other listener called once.
        assertEquals(listOf("deep link", "new", "preliminary", "retargeting", "returning"), calls.sorted())
    }

    @Test
    fun storedCrashIsSentAsLogOnNextStart() {
        // The crash is stored before any SDK exists, as if left behind by an earlier process.
        CrashReporter(context, LoggerImpl(), Formatter())
            .storeUncaughtException(exception = IllegalStateException("boom"), millis = System.currentTimeMillis())
        build()
        waitFor("crash log") { standIn.requests("/logs").any { "boom" in it.getJSONArray("messages").toString() } }
    }

    @Test
    fun crashAfterShutdownAndNewBuildIsStoredOnce() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var hostCalls = 0
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> hostCalls++ }
        try {
            // The first SDK installs its handler through the builder and is shut down before the
            // second one installs its own.
            BelriZa.builder().setTrackingId("tracking-id", "token").setInstallUncaughtExceptionHandler(true).build().shutdown()
            build().installUncaughtExceptionHandler()
            sdk!!.userId.get()
            Thread { throw IllegalStateException("boom") }.apply { start() }.join()
            // The previous default handler runs once, and exactly one crash is stored, despite
            // handlers being installed by two SDK instances.
            assertEquals(1, hostCalls)
            assertEquals(1, CrashReporter(context, LoggerImpl(), Formatter()).getStoreUncaughtException().size)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun advertiserIdFailsWithoutPlayServices() {
        // Robolectric provides no Play Services, so the advertiser id future fails with
        // GooglePlayServicesNotAvailableException as its cause.
        val error = assertThrows(ExecutionException::class.java) { build().advertiserIdInfo.get(20, TimeUnit.SECONDS) }
        assertTrue(error.cause is GooglePlayServicesNotAvailableException)
    }

    @Test
    fun emptyTrackingIdIsRefused() {
        // An empty tracking id is refused by build() itself.
        assertThrows(IllegalArgumentException::class.java) { BelriZa.builder().setTrackingId("", "token").build() }
    }
}
