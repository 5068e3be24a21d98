package io.privonor.example

import android.app.Application
import io.belriza.BelriZa
import io.belriza.stub.AttributionStandIn
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.stub.AdServerStandIn

/** The host's part: start the stand-ins the SDKs talk to, then the ad SDK (its hash comes from the manifest). */
class ExampleApplication : Application() {
    lateinit var adServer: AdServerStandIn

    override fun onCreate() {
        super.onCreate()
        adServer = AdServerStandIn().start(8089)
        BelriZa.environment = AttributionStandIn().start().environment()
        PrivonorWave.initialize(this, null, false, object : PrivonorInitializationListener {
            override fun onInitializationCompleted() = println("PrivonorWave initialized")
        })
    }
}
