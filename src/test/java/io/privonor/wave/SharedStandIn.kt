package io.privonor.wave

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.stub.AdServerStandIn
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One stand-in for the whole run: WaveContext reads the host setting once, so every test shares its host. */
internal object SharedStandIn {
    val server: AdServerStandIn by lazy { AdServerStandIn().start() }
}

/** The host app as the tests run it: its manifest's host setting points at the shared stand-in, and the device has an ANDROID_ID. */
internal fun hostApp(): Application {
    val app: Application = RuntimeEnvironment.getApplication()
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    (info.metaData ?: Bundle().also { info.metaData = it }).putString("io.privonor.wave.host", SharedStandIn.server.baseUrl)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    return app
}

/** The stand-in's bid for [auctionId], fetched with the SDK's own GetAdm call through WaveContext's request context. */
internal fun bid(auctionId: String): RequestAdResponse {
    val done = CountDownLatch(1)
    var result: Any? = null
    RetryingCall(GetAdmRequest(auction_id = auctionId), GetAdmCall(WaveContext.requestContext.value), RetryConfig(0, 10, GrpcErrorFilter))
        .runAsync({ result = it; done.countDown() }, { result = it; done.countDown() })
    assertTrue(done.await(20, TimeUnit.SECONDS))
    return result as RequestAdResponse
}

/**
 * Waits until [condition] holds or [timeoutMillis] pass, checking every 20 ms; with [idleMainLooper] the
 * main looper's (the UI executor's) tasks run between checks.
 */
internal fun waitFor(timeoutMillis: Long = 10_000, idleMainLooper: Boolean = true, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition() && System.currentTimeMillis() < end) {
        if (idleMainLooper) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}
