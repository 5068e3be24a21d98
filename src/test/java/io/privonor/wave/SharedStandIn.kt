package io.privonor.wave

import io.privonor.wave.stub.AdServerStandIn

/** One stand-in for the whole run: WaveContext reads the host setting once, so every test shares its host. */
internal object SharedStandIn {
    val server: AdServerStandIn by lazy { AdServerStandIn().start() }
}
