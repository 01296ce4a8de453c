package com.quadebex.ads

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.ui.SplashActivity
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
import org.robolectric.shadows.ShadowLog
import prefs.AppPrefs
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val router = RouterReset()

    @Before
    fun clearPrefs() {
        TestHost.startBackend()
        AppPrefs.acceptedEula = false
        AppPrefs.clearSession()
    }

    private fun promptView() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun firstLaunchShowsTheEulaPromptWithBothTitlesLinked() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = promptView().findViewById<TextView>(R.id.common_prompt_tv_message).text as Spanned
        val spans = message.getSpans(0, message.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        assertEquals(splash.getString(R.string.app_eula_title), message.substring(message.getSpanStart(spans[0]), message.getSpanEnd(spans[0])))
        assertEquals(splash.getString(R.string.app_privacy_title), message.substring(message.getSpanStart(spans[1]), message.getSpanEnd(spans[1])))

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
        promptView().findViewById<Button>(R.id.common_prompt_btn_positive).performClick()
        assertTrue(AppPrefs.acceptedEula)

        val web = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("#/login", web.getStringExtra("url"))
        assertTrue(web.getBooleanExtra("hideTitleBar", false))
        assertFalse(splash.versionVo.needUpdate)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondLaunchWithATokenAsksForTheMainScreen() {
        AppPrefs.acceptedEula = true
        AppPrefs.authToken = "token-1"
        AppPrefs.defaultProfile = AdsProfileVo(1L, "a", null, null, null, "NA", "US", "USD", "$", BigDecimal.TEN, "UTC", "")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestHost.idleUntil { splash.isFinishing }
        // /common/main enters the build with the main screen; until then the router reports it lost.
        TestHost.idleUntil { ShadowLog.getLogs().any { it.msg.contains("postcard lost") && it.msg.contains("/common/main") } }
    }
}
