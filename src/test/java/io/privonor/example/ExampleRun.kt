package io.privonor.example

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import io.belriza.InitializerContentProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // The main thread's loop: the SDK's callbacks and screens run on it.
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        activity.pause().stop().destroy()
    }
}
