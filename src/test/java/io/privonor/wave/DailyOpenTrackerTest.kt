/*
 * Drives the daily-open tracker against the shared server and counts the Log requests it records,
 * with the last-open time kept in shared preferences under LAST_APP_OPEN_EVENT_TIME_KEY deciding
 * each check. Clearing that key makes the first check send, the stored time holds back a second
 * check the same day, and moving it back a day lets the next check send again.
 */
package io.privonor.wave

import io.privonor.wave.api.user_statistics.service.v1.Event
import io.privonor.wave.api.user_statistics.service.v1.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyOpenTrackerTest {

    private val standIn = SharedStandIn.server
    private val path = "/user_statistics.service.v1.UserStatisticsService/Log"


    @Test
    fun theDailyOpenEventIsSentOncePerDay() {
        val app = hostApp()
        WaveContext.init(app)
        val tracker = WaveContext.dailyOpenTracker.value
        val prefs = tracker.sharedPrefRepository
        prefs.removeKey("LAST_APP_OPEN_EVENT_TIME_KEY")
        // Counts are taken against this baseline because the server is shared by the whole run and
        // keeps earlier tests' requests.
        val before = standIn.requests(path, Event.ADAPTER).size

        tracker.checkDailyOpen(System.currentTimeMillis())
        // The key being written marks the send as done, so the wait ends on it and not on a fixed
        // delay.
        waitFor(idleMainLooper = false) { prefs.containsKey("LAST_APP_OPEN_EVENT_TIME_KEY") }
        val sent = standIn.requests(path, Event.ADAPTER)
        assertEquals(before + 1, sent.size)
        assertEquals(EventType.EVENT_TYPE_DAILY_OPEN, sent.last().type)
        assertNotNull(sent.last().extras.daily_open)

        // The same day again: nothing is sent.
        tracker.checkDailyOpen(System.currentTimeMillis())
        // An absent send can't be awaited, so a fixed pause gives any wrongly sent event time to
        // arrive before counting.
        Thread.sleep(500)
        assertEquals(before + 1, standIn.requests(path, Event.ADAPTER).size)

        // Sent yesterday: today's open is sent.
        prefs.putValue(System.currentTimeMillis() - 24 * 60 * 60 * 1000L, "LAST_APP_OPEN_EVENT_TIME_KEY")
        tracker.checkDailyOpen(System.currentTimeMillis())
        waitFor(idleMainLooper = false) { standIn.requests(path, Event.ADAPTER).size == before + 2 }
        // The device data reports warnings here (no Play services, no brightness setting): let
        // them reach the stand-in before the next test counts its error reports.
        fun reports() = standIn.calls.count { it.path.startsWith("/frontend-error/") }
        do { val seen = reports(); Thread.sleep(1000) } while (reports() != seen)
    }
}
