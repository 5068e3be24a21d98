package io.privonor.wave

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReportTest {

    companion object {
        val standIn = SharedStandIn.server
    }

    private lateinit var reporter: SentryReporter

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
        reporter = WaveContext.sentryReporterLazy.value
        // Each test starts without a kept answer or seen hashes.
        reporter.sentryResponse = null
        reporter.sharedPrefRepository.getPreferences().all.keys
            .filter { it.startsWith("io.privonor.wave.SENTRY") }
            .forEach { reporter.sharedPrefRepository.removeKey(it) }
        standIn.errorReportAnswer = """{"Enabled": true, "Timeout": 60}"""
    }

    private fun posts() = standIn.calls.filter { it.path.startsWith("/frontend-error/v0/sentry/stacktraces/") }


    @Test
    fun reporterIsBuiltOnADeviceWithoutAnAndroidId() {
        val app = hostApp()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        try {
            SentryReporterFactory()
        } finally {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        }
    }

    @Test
    fun uncaughtSdkExceptionIsPostedOnceAndThePreviousHandlerStillRuns() {
        var previousHandlerCalls = 0
        PrivonorCrashHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, _ -> previousHandlerCalls++ }
        // Counted by their text: the SDK's own warnings from earlier tests may still be arriving.
        fun crashPosts() = posts().count { it.body.utf8().contains("crash in the SDK") }
        val crash = IllegalStateException("crash in the SDK")

        PrivonorCrashHandler.uncaughtException(Thread.currentThread(), crash)
        // Its own hash (the last path segment): earlier tests' reports may still be storing theirs.
        fun crashHashSeen() = posts().filter { it.body.utf8().contains("crash in the SDK") }
            .any { reporter.sharedPrefRepository.getPreferences().contains("io.privonor.wave.SENTRY_HASH_" + it.path.substringAfterLast('/')) }
        waitFor(idleMainLooper = false) { crashPosts() == 1 && crashHashSeen() }
        assertEquals(1, previousHandlerCalls)

        // The same exception again has the same hash, which was seen within the answer's timeout.
        PrivonorCrashHandler.uncaughtException(Thread.currentThread(), crash)
        Thread.sleep(500)
        assertEquals(1, crashPosts())
        assertEquals(2, previousHandlerCalls)
    }

    @Test
    fun disabledByTheServerNothingIsPostedUntilTheTimeout() {
        standIn.errorReportAnswer = """{"Enabled": false, "Timeout": 1}"""
        fun posted(text: String) = posts().count { it.body.utf8().contains(text) }
        SentryOptionalTask(reporter, ErrorReport("FIRST", Exception("disabled-first"), LogLevel.ERROR, emptyMap())).invoke()
        waitFor(idleMainLooper = false) { reporter.sentryResponse?.enabled == false }
        assertEquals(1, posted("disabled-first"))

        SentryOptionalTask(reporter, ErrorReport("SECOND", Exception("disabled-second"), LogLevel.ERROR, emptyMap())).invoke()
        Thread.sleep(500)
        assertEquals(0, posted("disabled-second"))

        // Past the timeout (whole seconds, so more than one second after the answer) reports go out again.
        Thread.sleep(1600)
        // The server enables again, so the answer to this last post leaves later tests enabled.
        standIn.errorReportAnswer = """{"Enabled": true, "Timeout": 60}"""
        SentryOptionalTask(reporter, ErrorReport("THIRD", Exception("disabled-third"), LogLevel.ERROR, emptyMap())).invoke()
        waitFor(idleMainLooper = false) { posted("disabled-third") == 1 }
    }
}
