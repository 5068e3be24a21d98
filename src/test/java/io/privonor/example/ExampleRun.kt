package io.privonor.example

import io.belriza.InitializerContentProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Runs the example host app: `mvn -B test -Dtest=ExampleRun` prints what each call returned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class ExampleRun {
    @Test
    fun run() {
        // What the platform does at process start with the SDK's manifest provider.
        Robolectric.setupContentProvider(InitializerContentProvider::class.java)
        Robolectric.buildActivity(ExampleActivity::class.java).setup()
    }
}
