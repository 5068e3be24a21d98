/*
 * Reads a TCFConfig JSON with the generated Moshi adapters, then keeps it inside a TCFModel beside
 * a TCF block. The model is written and read back, and nested fields are checked to survive. The
 * input has an unknown key, which reading must skip. A purpose's consent is set after parsing, to
 * show it is written with the model.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.Moshi
import io.privonor.wave.AdapterLookup
import io.privonor.wave.api.config.service.v1.TCF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TcfModelJsonAdapterTest {
    private val moshi = Moshi.Builder().add(AdapterLookup.GENERATED_ADAPTER_FACTORY).build()

    /** The downloaded TCF config is read, then kept with the TCF block as the stored model. */
    @Test
    fun configReadAndModelStoredRoundTrip() {
        // The map keys are strings such as "1", while the ids inside are numbers.
        val config = moshi.adapter(TCFConfig::class.java).fromJson(
            """{"template": "We and our {partners-number} partners", "vendors": [1], "unknown": {"a": 1},
              "gvl": {"vendorListVersion": 1, "tcfPolicyVersion": 4,
                "purposes": {"1": {"id": 1, "name": "Store"}, "2": {"id": 2, "name": "Select ads"}},
                "vendors": {"1": {"id": 1, "name": "V", "purposes": [1, 2], "urls": [{"language": "en", "privacyUrl": "http://p"}],
                  "dataRetention": {"stdRetention": 30}}}},
              "additionalVendors": {"7": {"id": 7, "name": "A", "consent": true}}}"""
        )!!
        assertEquals(listOf(1, 2), config.gvl.vendors["1"]!!.purposes)
        assertEquals(30, config.gvl.vendors["1"]!!.dataRetention!!.stdRetention)
        // consent is absent from the input and mutable, so setting it checks that it is written
        // back out.
        config.gvl.purposes["2"]!!.consent = true

        val model = TCFModel(TCF(config_version = 3, publisher_country_code = "DE", tcf_applies = true))
        model.config = config
        val adapter = moshi.adapter(TCFModel::class.java)
        // toJson then fromJson: every value asserted below has passed through serialisation.
        val read = adapter.fromJson(adapter.toJson(model))!!
        assertEquals("DE", read.tcf.publisher_country_code)
        assertEquals(true, read.tcf.tcf_applies)
        assertEquals(4, read.config!!.gvl.tcfPolicyVersion)
        assertTrue(read.config!!.gvl.purposes["2"]!!.consent)
        assertEquals("http://p", read.config!!.gvl.vendors["1"]!!.urls!![0].privacyUrl)
        assertTrue(read.config!!.additionalVendors["7"]!!.consent)
    }
}
