/*
 * Drives SplashActivity under Robolectric through the first-launch EULA prompt, the version check
 * and the hand-off to the login page or the main screen. clearPrefs gives every test a freshly
 * seeded backend, a cleared EULA flag and an empty session, so launches differ only by the prefs
 * and release data each test sets. Navigation is read back through TestHost.nextStarted, which
 * idles the main looper until an activity start appears. Prompts are found as Robolectric's latest
 * dialog or as the fragment tagged "update".
 */
package com.quadebex.ads

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.SplashActivity
import com.quadebex.ads.ui.main.MainActivity
import com.quadebex.ads.ui.web.WebActivity
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val router = RouterReset()

    @Before
    fun clearPrefs() {
        // Restarting here stops the previous test's backend and points the app's base URLs at the
        // same port, so release data and logins never carry over between tests.
        TestHost.startBackend()
        AppPrefs.acceptedEula = false
        AppPrefs.clearSession()
    }

    /**
     * Only valid once a dialog is showing, since the window is unwrapped with !!.
     */
    private fun promptView() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun firstLaunchShowsTheEulaPromptWithBothTitlesLinked() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = promptView().findViewById<TextView>(R.id.common_prompt_tv_message).text as Spanned
        // Spans come back in text order here, so index 0 must cover the EULA title and index 1 the
        // privacy title.
        val spans = message.getSpans(0, message.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        assertEquals(splash.getString(R.string.app_eula_title), message.substring(message.getSpanStart(spans[0]), message.getSpanEnd(spans[0])))
        assertEquals(splash.getString(R.string.app_privacy_title), message.substring(message.getSpanStart(spans[1]), message.getSpanEnd(spans[1])))

        // Clicking the privacy link must start WebActivity with the privacy URL string as the
        // "url" extra, and it does so while the EULA is still unaccepted.
        spans[1].onClick(promptView())
        val web = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(splash.getString(R.string.app_url_privacy), web.getStringExtra("url"))
    }

    @Test
    fun declinedEulaClosesTheSplashAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        promptView().findViewById<Button>(R.id.common_prompt_btn_negative).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppPrefs.acceptedEula)
    }

    @Test
    fun acceptedEulaRunsTheVersionCheckAndOpensTheWebLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Accepting stores the flag first; the version check then runs against the seed release
        // data and finds no update. The splash then opens the login page with its title bar hidden
        // and finishes.
        promptView().findViewById<Button>(R.id.common_prompt_btn_positive).performClick()
        assertTrue(AppPrefs.acceptedEula)

        val web = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("#/login", web.getStringExtra("url"))
        assertTrue(web.getBooleanExtra("hideTitleBar", false))
        assertFalse(splash.versionVo.needUpdate)
        assertTrue(splash.isFinishing)
    }

    /**
     * The app reports version 1.4.1 through the web bridge, so a lowestCompat of 1.2.0 makes 1.5.0
     * an optional update, while a lowestCompat of 1.5.0 makes it forced, as the forced-update test
     * asserts. The EULA is pre-accepted so that no prompt comes before the update dialog.
     */
    private fun updateDialog(server: backend.StandInServer, lowestCompat: String): SplashActivity {
        server.setLatestRelease("1.5.0", lowestCompat, "https://download.example.com/ads/app-1.5.0.apk")
        AppPrefs.acceptedEula = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The version check answers asynchronously, so this waits until the update fragment has
        // built its view; dialogView needs that view to exist.
        TestHost.idleUntil { splash.supportFragmentManager.findFragmentByTag("update")?.view != null }
        return splash
    }

    private fun dialogView(splash: SplashActivity) = splash.supportFragmentManager.findFragmentByTag("update")!!.requireView()

    @Test
    fun aNewerVersionIsOfferedAndCancelGoesOn() {
        // Starting the backend again replaces the one from clearPrefs, so the test holds a handle
        // on which to set release data.
        val splash = updateDialog(TestHost.startBackend(), "1.2.0")
        val message = dialogView(splash).findViewById<TextView>(R.id.dialog_update_tv_message).text.toString()
        assertTrue(message, message.contains("1.5.0"))
        dialogView(splash).findViewById<Button>(R.id.dialog_update_btn_cancel).performClick()
        assertEquals("#/login", TestHost.nextStarted().getStringExtra("url"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun updateOpensTheDownloadAddress() {
        val splash = updateDialog(TestHost.startBackend(), "1.2.0")
        val view = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://download.example.com/ads/app-1.5.0.apk"))
        // Gives Robolectric's package manager an activity that resolves the download intent; the
        // package and class names are arbitrary.
        org.robolectric.Shadows.shadowOf(splash.packageManager)
            .addResolveInfoForIntent(view, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            })
        dialogView(splash).findViewById<Button>(R.id.dialog_update_btn_update).performClick()
        val opened = TestHost.nextStarted()
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals(view.data, opened.data)
    }

    @Test
    fun aForcedUpdateEndsTheAppWhenDismissed() {
        val splash = updateDialog(TestHost.startBackend(), "1.5.0")
        assertTrue(splash.versionVo.forceUpdate)
        dialogView(splash).findViewById<Button>(R.id.dialog_update_btn_cancel).performClick()
        // Finishing can come after further async work, so this idles until it happens and throws
        // after ten seconds if it never does.
        TestHost.idleUntil { splash.isFinishing }
    }

    @Test
    fun secondLaunchWithATokenAsksForTheMainScreen() {
        AppPrefs.acceptedEula = true
        AppPrefs.authToken = "token-1"
        // A token plus a stored default profile, with the EULA accepted, is the state that sends
        // the splash straight to MainActivity.
        AppPrefs.defaultProfile = AdsProfileVo(1L, "a", null, null, null, "NA", "US", "USD", "$", BigDecimal.TEN, "UTC", "")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }
}
