/*
 * Each test sets one piece of user data through PrivonorWave, waits until it lands in the stored
 * preferences, then loads an interstitial with requestFor and reads the field from the recorded ad
 * request. Each test uses its own placement id, so the last request matched for that id belongs to
 * it and not to another test in the same JVM.
 */
package io.privonor.wave.started

import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorGender
import io.privonor.wave.sdk.PrivonorUserProfile
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.sdk.UserAcquisitionParameters
import io.privonor.wave.waitFor
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's settings a host hands over reach the next ad request (each test waits for the setting to land, as setter and load run side by side on the CPU pool). */
@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {

    @Test
    fun userIdIsSentAsTheExternalUserId() {
        startWave()
        PrivonorWave.setUserId("host-user-7")
        // The setter has landed once its key is in the preference cache; only then is the request
        // made.
        waitFor { WaveContext.jsonPreferenceCache.value.containsKey("io.privonor.wave.EXTERNAL_USER_ID") }
        assertEquals("host-user-7", requestFor("interstitial-user-id").bid_request.user?.ext?.external_user_id)
    }

    @Test
    fun userProfileIsSentWithTheUser() {
        startWave()
        // FEMALE is expected to go out as "F", and the birth year is sent unchanged.
        PrivonorWave.setUserProfile(PrivonorUserProfile(PrivonorGender.FEMALE, 1990))
        waitFor { WaveContext.jsonPreferenceCache.value.containsKey("io.privonor.wave.USER_YOB") }
        val user = requestFor("interstitial-user-profile").bid_request.user
        assertEquals("F", user?.gender)
        assertEquals(1990, user?.yob)
    }

    @Test
    fun uaParametersAreSentAsTheUa() {
        startWave()
        // installed_at carries the Date's epoch milliseconds unchanged.
        PrivonorWave.setUAParameters(UserAcquisitionParameters("network-a", "channel-b", "sub-c", Date(1_700_000_000_000)))
        // Of the parameters' keys, the install-time key is the one waited on.
        waitFor { WaveContext.jsonPreferenceCache.value.containsKey("io.privonor.wave.UA_PARAMETERS_INSTALLEDAT") }
        val ua = requestFor("interstitial-ua").ua
        assertEquals(listOf("network-a", "channel-b", "sub-c"), listOf(ua?.network, ua?.channel, ua?.sub_id))
        assertEquals(1_700_000_000_000L, ua?.installed_at?.milliseconds)
    }

    @Test
    fun wrapperIsSentWithTheRequest() {
        startWave()
        PrivonorWave.updateWrapper("unity", "2.1.0")
        // wrapperInfoStore keeps the wrapper as a pair, with the type first.
        waitFor { WaveContext.wrapperInfoStore.value.wrapper.first == "unity" }
        val wrapper = requestFor("interstitial-wrapper").wrapper
        assertEquals("unity" to "2.1.0", wrapper?.type to wrapper?.version)
    }
}
