/*
 * Checks WebActivity opened on the H5 login route and the NativeBridge it exposes to page script
 * under the name "Android". The bridge stores page data and the login result in AppPrefs and
 * routes to native or web screens. The tests also cover walking the web history on back and
 * dropping the bridge on pages outside the backend's H5 base. Each test instance starts its own
 * seeded backend through the server field, and clearPrefs empties the session without touching the
 * EULA flag.
 */
package com.quadebex.ads

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.webview.NativeBridge
import com.quadebex.ads.ui.main.MainActivity
import com.quadebex.ads.ui.web.WebActivity
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class WebLoginTest {
    @get:Rule
    val router = RouterReset()

    /**
     * JUnit builds a new instance for each test, so this initializer gives every test a fresh
     * backend and fresh base URLs.
     */
    private val server = TestHost.startBackend()

    @Before
    fun clearPrefs() = AppPrefs.clearSession()

    private fun openLogin(): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "#/login").putExtra("hideTitleBar", true)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * The cast throws when no interface is registered, so this helper only works while the loaded
     * page belongs to the backend's H5 base.
     */
    private fun bridgeOf(web: WebActivity) =
        shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as NativeBridge

    @Test
    fun loginPageStoresTheLoginResultAndAsksForTheMainScreen() {
        val web = openLogin()
        // The relative "#/login" route is resolved against the H5 base that TestHost sets, which
        // is the backend base plus "h5/", giving base + "h5/#/login".
        assertEquals(server.baseUrl() + "h5/#/login", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(View.GONE, web.findViewById<Toolbar>(R.id.common_id_toolbar).visibility)

        val bridge = bridgeOf(web)
        assertEquals("""{"appVersion":"1.4.1"}""", bridge.nativeInfo)
        // The "loginSuccess" key carries the LoginVo JSON that the backend answered; storing it
        // sets the token and a default profile whose id comes from the seed data.
        assertTrue(bridge.setJsonData("""{"loginSuccess":${TestHost.loginResult(server)}}"""))
        assertFalse(AppPrefs.authToken.isNullOrEmpty())
        assertEquals(3170001001L, AppPrefs.defaultProfile!!.profileId)

        assertTrue(bridge.route("/mainNavigationController", "{}", true, false))
        assertTrue(web.isFinishing)
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted().component!!.className)
    }

    @Test
    fun pageDataIsKeptAndABlankTokenEndsTheSession() {
        val bridge = bridgeOf(openLogin())
        assertTrue(bridge.setJsonData("""{"theme":"dark","token":"t-9"}"""))
        assertEquals("t-9", AppPrefs.authToken)
        assertTrue(bridge.jsonData.contains(""""theme":"dark""""))
        assertFalse(bridge.setJsonData("not json"))

        // An empty token sets authToken to null and also drops the page data kept before it, such
        // as the theme key stored above.
        assertTrue(bridge.setJsonData("""{"token":""}"""))
        assertNull(AppPrefs.authToken)
        assertFalse(bridge.jsonData.contains("theme"))
    }

    @Test
    fun routeToAWebPageOpensItAndABlankRouteIsRefused() {
        val bridge = bridgeOf(openLogin())
        assertFalse(bridge.route(" ", null, false, false))
        // Each key of the param JSON becomes a string extra on the started WebActivity, here "id"
        // = "7", and routeParam hands the JSON back unchanged.
        assertTrue(bridge.route("#/user", """{"id":"7"}""", false, true))
        val next = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals("#/user", next.getStringExtra("url"))
        assertEquals("7", next.getStringExtra("id"))
        assertEquals("""{"id":"7"}""", bridge.routeParam())
    }

    @Test
    fun backWalksTheWebHistoryBeforeLeaving() {
        val web = openLogin()
        val webView = web.findViewById<WebView>(R.id.web_view)
        // The page went on from the login page to the register page.
        shadowOf(webView).pushEntryToHistory(server.baseUrl() + "h5/#/login")
        shadowOf(webView).pushEntryToHistory(server.baseUrl() + "h5/#/register")
        // With two history entries, the first back calls goBack and keeps the screen open; once
        // there is nothing left to go back to, back finishes the screen.
        web.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun onlyTheServersOwnPagesGetTheBridgeAndNoFiles() {
        val web = openLogin()
        val webView = web.findViewById<WebView>(R.id.web_view)
        assertFalse(webView.settings.allowFileAccess)
        fun bridge() = shadowOf(webView).getJavascriptInterface("Android")
        // The login page routes on to a store page, and a link there leads back to the login page.
        web.handleIntent(Intent().putExtra("url", "https://store.example/s?k=cup"))
        assertNull(bridge())
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, server.baseUrl() + "h5/#/login")
        assertNotNull(bridge())
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://store.example/")
        assertNull(bridge())
        // Back from the store page to the login page gives the bridge back.
        shadowOf(webView).pushEntryToHistory(server.baseUrl() + "h5/#/login")
        shadowOf(webView).pushEntryToHistory("https://store.example/s?k=cup")
        web.onBackPressed()
        assertNotNull(bridge())
    }
}
