/*
 * Tests the session against the backend that TestHost starts, under Robolectric. A rejected stale
 * token must open the web login as a new task and clear the token and profile. A token from a real
 * login must bring back the server's profiles.
 */
package com.quadebex.ads

import android.content.Intent
import ads.api.ProfileQueries
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.web.WebActivity
import com.quadebex.ads.util.ui.requestAsLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import prefs.AppPrefs
import state.ScanState
import state.ScanSuccessState
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val router = RouterReset()

    /**
     * Every request is made from a WebActivity opened at "#/user" and taken through setup, so the
     * page is resumed.
     */
    private fun page(): WebActivity = Robolectric.buildActivity(
        WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "#/user")
    ).setup().get()

    @Test
    fun aRejectedTokenEndsTheSessionAndOpensTheWebLogin() {
        TestHost.startBackend()
        // The token and a profile are stored first so the test can check that the rejection clears
        // both.
        AppPrefs.authToken = "stale-token"
        AppPrefs.defaultProfile = AdsProfileVo(1L, "a", null, null, null, "NA", "US", "USD", "$", BigDecimal.TEN, "UTC", "")
        page().requestAsLiveData { ProfileQueries.service.listProfiles() }

        val login = TestHost.nextStarted()
        assertEquals("#/login", login.getStringExtra("url"))
        assertTrue(login.getBooleanExtra("hideTitleBar", false))
        // CLEAR_TASK makes the login replace the whole task rather than stack on top of the page.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(AppPrefs.authToken)
        assertNull(AppPrefs.defaultProfile)
    }

    @Test
    fun requestsCarryTheStoredTokenAndGiveTheServersData() {
        val server = TestHost.startBackend()
        val login = com.google.gson.JsonParser.parseString(TestHost.loginResult(server)).asJsonObject
        AppPrefs.authToken = login.get("token").asString
        // The device model is set to a name with non-ASCII characters, and the request must still
        // succeed.
        ShadowBuild.setModel("红米 Note 12")
        var state: ScanState<List<AdsProfileVo>>? = null
        val data = page().requestAsLiveData { ProfileQueries.service.listProfiles() }
        data.observeForever { state = it }
        // The observer may see other states first, so the test waits until one of them is a
        // success.
        TestHost.idleUntil { state is ScanSuccessState }
        assertEquals(listOf("US", "GB"), (state as ScanSuccessState).data.map { it.countryCode })
    }
}
