package io.privonor.example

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

/** Runs the example host app: `mvn -B test -Dtest=ExampleRun` prints what each call returned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class ExampleRun {
    @Test
    fun run() {
        // What a device has and the platform does at process start with the SDK's manifest provider.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "example-device")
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
