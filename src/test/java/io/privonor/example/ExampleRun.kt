package io.privonor.example

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import io.belriza.InitializerContentProvider
import io.privonor.wave.R
import io.privonor.wave.tcf.ui.TCFActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.w3c.dom.Element
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/** Runs the example host app: `mvn -B test-compile surefire:test@example` prints what each call returned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class ExampleRun {
    @Test
    fun run() {
        // What a device has and the platform does at process start with the SDK's manifest provider.
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "example-device")
        // Robolectric reads the SDK's manifest: the app gets the example manifest's meta-data, as on a device.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        val metaData = info.metaData ?: Bundle().also { info.metaData = it }
        val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File("example/AndroidManifest.xml"))
            .getElementsByTagName("meta-data")
        for (i in 0 until nodes.length) {
            val node = nodes.item(i) as Element
            metaData.putString(node.getAttribute("android:name"), node.getAttribute("android:value"))
        }
        Robolectric.setupContentProvider(InitializerContentProvider::class.java)
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup()
        // The main thread's loop: the SDK's callbacks and screens run on it. The user reads the consent
        // screen for a second, then accepts.
        val consent = mutableMapOf<ActivityController<TCFActivity>, Long>()
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The platform creates each activity the app starts: the ad screens and the consent screen.
            val started = shadowOf(app).nextStartedActivity
            if (started?.component?.className == TCFActivity::class.java.name) {
                consent[Robolectric.buildActivity(TCFActivity::class.java, started).setup()] = System.currentTimeMillis()
            } else if (started?.component != null) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
            }
            for ((screen, shownAt) in consent.entries.toList()) {
                if (screen.get().isFinishing) {
                    screen.pause().stop().destroy()
                    consent.remove(screen)
                } else if (System.currentTimeMillis() - shownAt > 1_000) {
                    screen.get().findViewById<Button>(R.id.accept_button)?.performClick()
                }
            }
            Thread.sleep(20)
        }
        activity.pause().stop().destroy()
        val reports = (app as ExampleApplication).adServer.calls.filter { it.path.startsWith("/frontend-error/") }
        println("Ad stand-in received ${reports.size} error reports: " +
            reports.map { Regex("\"formatted\":\"([A-Z_]+)\"").find(it.body.utf8())?.groupValues?.get(1) }.distinct())
    }
}
