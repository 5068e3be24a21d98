package io.privonor.example

import android.app.Activity
import android.os.Bundle
import io.belriza.BelriZa
import java.util.concurrent.TimeUnit

/** Calls the SDKs' public API and prints what each call returned. */
class ExampleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = BelriZa.builder().setTrackingId("example", "token").build()
        println("BelriZa attribution: " + sdk.attribution.get(10, TimeUnit.SECONDS))
        println("BelriZa user id: " + sdk.userId.get(10, TimeUnit.SECONDS))
        println("BelriZa affiliate link: " + sdk.createAffiliateLink("example").get(10, TimeUnit.SECONDS))
    }
}
