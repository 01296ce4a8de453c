/*
 * Robolectric tests for the user-centre screens: the native UC tab, SMS login, the personal centre
 * with its nickname and phone changes, feedback, the two store pickers and the authorisation
 * check. Before each test, start gives a fresh backend and clears the session, and a test logs in
 * through TestHost only where it needs a user. Most screens are opened the way the web page opens
 * them, through the JavaScript bridge's route call, and the activity is then built from the intent
 * that route started. settle lets the main looper clock run so that countdowns and posted loads
 * make progress. read queries the backend directly to confirm what a screen saved.
 */
package com.quadebex.ads.uc

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.webview.NativeBridge
import backend.StandInServer
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.main.MainActivity
import com.quadebex.ads.ui.main.UcFragment
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import app.ui.store.ProfileListRenderer
import androidx.appcompat.app.AppCompatActivity
import java.math.BigDecimal
import com.quadebex.ads.ui.uc.LoginActivity
import com.quadebex.ads.ui.uc.mine.ChangePhoneActivity
import com.quadebex.ads.ui.uc.mine.CpStep2Fragment
import com.quadebex.ads.ui.uc.mine.FeedbackActivity
import com.quadebex.ads.ui.uc.mine.PersonalCenterActivity
import com.quadebex.ads.ui.uc.mine.SetNicknameActivity
import com.quadebex.ads.ui.uc.store.AcPromptFragment
import com.quadebex.ads.ui.uc.store.AcResultFragment
import com.quadebex.ads.ui.uc.store.AuthCheckActivity
import com.quadebex.ads.ui.uc.store.ChooseInitialStoreActivity
import com.quadebex.ads.ui.uc.store.ManageProfileActivity
import com.quadebex.ads.ui.web.WebActivity
import com.quadebex.amzad.cn.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import java.time.Duration

/**
 * The phone of the user who logs in on the backend; tests type it, fetch the SMS code sent to it
 * and look up feedback by it.
 */
private const val PHONE = "13800138000"

@RunWith(RobolectricTestRunner::class)
class UcScreensTest {
    @get:Rule
    val router = RouterReset()
    /**
     * Assigned in start before each test, so every test talks to its own backend.
     */
    private lateinit var server: StandInServer
    /**
     * A getter, so the application is fetched again on each use rather than held in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The user handed to the personal centre as an extra; its mobile is PHONE, and the screens
     * show that number masked.
     */
    private val me = UserInfoVO("u1001", 1, "小明", null, PHONE)

    @Before
    fun start() {
        server = TestHost.startBackend()
        // No token or default profile carries over between tests, so login and store choice start
        // from nothing unless a test sets them.
        AppPrefs.clearSession()
    }

    /** Idles with the clock running (posted delays, refresh animations) until the condition holds. */
    private fun settle(condition: () -> Boolean) = TestHost.idleUntil {
        // Each attempt advances the main looper by 100 ms before it checks the condition, so a
        // one-second countdown step needs about ten attempts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
    }

    /**
     * Gives the text of the latest toast, or null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * setClass replaces any component already set in the intent, so intents taken from
     * TestHost.nextStarted or routeFromWeb can be passed in as they are.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The web user-centre page routes to a native screen: the intent it starts. */
    private fun routeFromWeb(path: String, json: String = "{}"): Intent {
        // A WebActivity on the user page supplies the JavaScript interface that is registered as
        // Android on its web view.
        val web = open(WebActivity::class.java, Intent().putExtra("url", "#/user"))
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as NativeBridge
        // route must report the path as handled. The native screen it starts is then the next
        // intent held by TestHost.
        assertTrue(bridge.route(path, json, false, true))
        return TestHost.nextStarted()
    }

    /** GET on the stand-in with the app's token, the answer's data. */
    private fun read(path: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", AppPrefs.authToken!!).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    // ---- native UC tab ----

    /** The native UC tab loads the user, opens the personal centre with it, and the stores and feedback. */
    @Test
    fun nativeUcTabShowsTheUserAndOpensItsEntries() {
        TestHost.login(server)
        // UcFragment is hosted in a plain AppCompatActivity, and commitNow attaches it
        // synchronously, so requireView works straight away.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val uc = UcFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, uc).commitNow()
        val view = uc.requireView()
        // The nickname arrives from the backend's user info, so the test waits for it. The phone
        // then shows only its first three and last four digits.
        settle { view.findViewById<TextView>(R.id.uc_tv_nickname).text.toString() == "小明" }
        assertEquals("138****8000", view.findViewById<TextView>(R.id.uc_tv_phone_num).text.toString())

        view.findViewById<View>(R.id.uc_cl_top).performClick()
        // The personal centre receives the loaded user as a parcelable extra, not just an id.
        val pc = TestHost.nextStarted()
        assertEquals(PersonalCenterActivity::class.java.name, pc.component!!.className)
        assertEquals(PHONE, pc.getParcelableExtra<UserInfoVO>("userInfo")!!.mobile)
        view.findViewById<View>(R.id.uc_cs_manage_store).performClick()
        assertEquals(ManageProfileActivity::class.java.name, TestHost.nextStarted().component!!.className)
        view.findViewById<View>(R.id.uc_cs_feedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, TestHost.nextStarted().component!!.className)
    }

    // ---- SMS login ----

    private fun loginScreen(): LoginActivity = open(LoginActivity::class.java, routeFromWeb("/uc/loginByMobile"))

    /** Types the phone, asks for a code, types the code the stand-in sent (or [code]), agrees and logs in. */
    private fun LoginActivity.enter(phone: String = PHONE, code: String? = null) {
        findViewById<EditText>(R.id.login_edt_phone).setText(phone)
        findViewById<Button>(R.id.login_btn_send_code).performClick()
        // codeToken is filled from the send-code reply, and the code is typed only after that,
        // when the backend already holds the code for this phone.
        settle { codeToken.isNotEmpty() }
        // Defaults to the code the backend last sent to this phone; passing a code lets a test
        // force a wrong one.
        findViewById<EditText>(R.id.login_edt_code).setText(code ?: server.lastSmsCode(phone))
        // The agreement must be ticked for login to go ahead.
        findViewById<CheckBox>(R.id.login_ckb_agreement).isChecked = true
        findViewById<Button>(R.id.login_btn_login).performClick()
    }

    /** Code and countdown, the agreement first, then login with the stand-in's code: session kept, main opens. */
    @Test
    fun smsLoginStoresTheSessionAndOpensMain() {
        val login = loginScreen()
        val send = login.findViewById<Button>(R.id.login_btn_send_code)
        // Send stays disabled until a phone has been typed.
        assertFalse(send.isEnabled)
        login.findViewById<EditText>(R.id.login_edt_phone).setText(PHONE)
        assertTrue(send.isEnabled)
        send.performClick()
        settle { login.codeToken.isNotEmpty() }
        assertFalse(send.isEnabled)
        // Sending starts a 60-second countdown that is shown on the disabled button.
        assertEquals(login.getString(R.string.app_action_captcha_countdown, 60), send.text.toString())
        // The countdown ticks once a second.
        settle { send.text.toString() == login.getString(R.string.app_action_captcha_countdown, 59) }

        login.findViewById<EditText>(R.id.login_edt_code).setText(server.lastSmsCode(PHONE))
        login.findViewById<Button>(R.id.login_btn_login).performClick()
        // Without the agreement, login is refused with a toast that names the privacy terms, and
        // no token is stored.
        assertTrue(toast()!!.contains(login.getString(R.string.app_privacy_title)))
        assertNull(AppPrefs.authToken)

        login.findViewById<CheckBox>(R.id.login_ckb_agreement).isChecked = true
        login.findViewById<Button>(R.id.login_btn_login).performClick()
        // With the agreement ticked, login opens the main screen, stores a token and makes profile
        // 3170001001 the default store.
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted().component!!.className)
        assertFalse(AppPrefs.authToken.isNullOrEmpty())
        assertEquals(3170001001L, AppPrefs.defaultProfile!!.profileId)
        assertTrue(login.isFinishing)
    }

    /** SMS login errors: a wrong code shows the server's message; 12001 opens the auth URL; 12002 opens the stores. */
    @Test
    fun loginErrorsShowTheMessageOrLeadToAuthorisationOrStores() {
        // With a wrong code, the toast shows the backend's message text as it comes, and no token
        // is stored.
        loginScreen().enter(code = "000000x")
        settle { toast() == "验证码错误" }
        assertNull(AppPrefs.authToken)

        // With the store marked unauthorised, login still stores the token but opens the web
        // authorisation URL for that profile.
        server.setAuthorised(3170001001L, false)
        loginScreen().enter()
        val auth = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, auth.component!!.className)
        assertEquals(server.baseUrl() + "auth?profileId=3170001001", auth.getStringExtra("url"))
        assertFalse(AppPrefs.authToken.isNullOrEmpty())

        // A second phone, whose account has no stores, is sent to store management instead of the
        // main screen.
        loginScreen().enter(phone = "13900139000")
        assertEquals(ManageProfileActivity::class.java.name, TestHost.nextStarted().component!!.className)
    }

    /** The web-authorisation tip copies its URL and says so. */
    @Test
    fun authTipCopiesTheUrl() {
        val login = loginScreen()
        // The tip copies the login_web_auth_url string to the clipboard and then toasts that it
        // did so.
        login.findViewById<TextView>(R.id.login_tv_web_auth).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(login.getString(R.string.login_web_auth_url), clip.getItemAt(0).text.toString())
        assertEquals(login.getString(R.string.login_msg_auth_url_copied), toast())
    }

    // ---- personal centre ----

    private fun personalCentre() = open(PersonalCenterActivity::class.java, Intent().putExtra("userInfo", me))

    /** Nickname and masked phone; Log out ends the session and opens the web login in a new task. */
    @Test
    fun personalCentreShowsTheUserAndLogsOut() {
        TestHost.login(server)
        // A web preference is written first, so the test can check that logout empties the web
        // preferences as well.
        app.getSharedPreferences("web_prefs", Context.MODE_PRIVATE).edit().putString("theme", "dark").commit()
        val pc = personalCentre()
        assertEquals("小明", text(pc, R.id.pc_tv_nickname))
        assertEquals("138****8000", text(pc, R.id.pc_tv_phone))

        pc.findViewById<Button>(R.id.pc_btn_logout).performClick()
        val login = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, login.component!!.className)
        assertEquals("#/login", login.getStringExtra("url"))
        assertTrue(login.getBooleanExtra("hideTitleBar", false))
        // The clear-task flag is checked bitwise, since the intent may carry other flags as well.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(AppPrefs.authToken)
        assertTrue(app.getSharedPreferences("web_prefs", Context.MODE_PRIVATE).all.isEmpty())
    }

    /** Personal centre from the start: the web user page routes here with the user as a JSON object. */
    @Test
    fun personalCentreOpensFromTheWebPageWithItsUser() {
        TestHost.login(server)
        // The route arguments carry userInfo as a JSON object, and the screen must show the same
        // nickname and masked phone as when it gets the parcelable.
        val pc = open(PersonalCenterActivity::class.java, routeFromWeb("/uc/personalCenter", """{"userInfo":{"uid":"u1001","gender":1,"nickname":"小明","mobile":"$PHONE"}}"""))
        assertEquals("小明", text(pc, R.id.pc_tv_nickname))
        assertEquals("138****8000", text(pc, R.id.pc_tv_phone))
    }

    /** Empty input is refused; a new name is kept on the stand-in, returns OK, and the personal centre shows it. */
    @Test
    fun newNicknameIsSavedAndShown() {
        TestHost.login(server)
        val pc = personalCentre()
        pc.findViewById<View>(R.id.pc_ll_nickname).performClick()
        val intent = TestHost.nextStarted()
        assertEquals(SetNicknameActivity::class.java.name, intent.component!!.className)
        val set = open(SetNicknameActivity::class.java, intent)
        val input = set.findViewById<EditText>(R.id.setting_nickname_edt_content)
        assertEquals("小明", input.text.toString())

        // Clearing the field and confirming is refused with the empty-input toast, and the screen
        // stays open.
        set.findViewById<ImageView>(R.id.setting_nickname_img_clear).performClick()
        set.findViewById<Button>(R.id.setting_nickname_btn_confirm).performClick()
        assertEquals(set.getString(R.string.app_msg_input_empty), toast())
        assertFalse(set.isFinishing)

        input.setText("大明")
        set.findViewById<Button>(R.id.setting_nickname_btn_confirm).performClick()
        settle { set.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        // The backend must now hold the new name.
        assertEquals("大明", read("user/info").asJsonObject.get("nickname").asString)

        // The nickname screen's OK result is handed to the personal centre by hand. The centre
        // then shows the new name and sets its own result code to 1000.
        shadowOf(pc).receiveResult(intent, Activity.RESULT_OK, null)
        settle { text(pc, R.id.pc_tv_nickname) == "大明" }
        assertEquals(1000, shadowOf(pc).resultCode)
    }

    /** A code to the old phone, then a code to the new phone; the stand-in keeps the new phone. */
    @Test
    fun phoneChangesInTwoSteps() {
        TestHost.login(server)
        val pc = personalCentre()
        pc.findViewById<View>(R.id.pc_ll_phone).performClick()
        val cp = open(ChangePhoneActivity::class.java, TestHost.nextStarted())
        assertEquals("138****8000", text(cp, R.id.cp_tv_old_phone))

        // Pressing Next before any code has been entered asks for one.
        cp.findViewById<Button>(R.id.cp_btn_next).performClick()
        assertEquals(cp.getString(R.string.login_hint_code), toast())
        cp.findViewById<Button>(R.id.cp_btn_old_send_sms).performClick()
        // Waits until the backend holds a code for the old phone and the countdown has disabled
        // the button.
        settle { server.lastSmsCode(PHONE) != null && !cp.findViewById<Button>(R.id.cp_btn_old_send_sms).isEnabled }
        // The countdown gives the button back after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // After 61 seconds the button is enabled again and shows its send label.
        val resend = cp.findViewById<Button>(R.id.cp_btn_old_send_sms)
        assertTrue(resend.isEnabled)
        assertEquals(cp.getString(R.string.app_action_send_captcha), resend.text.toString())
        cp.findViewById<EditText>(R.id.cp_old_edt_sms).setText(server.lastSmsCode(PHONE))
        cp.findViewById<Button>(R.id.cp_btn_next).performClick()
        // The second step is a fragment inside the same activity; its fields can be used once it
        // has a view.
        settle { cp.supportFragmentManager.fragments.any { it is CpStep2Fragment && it.view != null } }

        cp.findViewById<EditText>(R.id.cp_new_edt_phone).setText("13700137000")
        cp.findViewById<Button>(R.id.cp_btn_new_send_sms).performClick()
        settle { server.lastSmsCode("13700137000") != null && !cp.findViewById<Button>(R.id.cp_btn_new_send_sms).isEnabled }
        cp.findViewById<EditText>(R.id.cp_new_edt_sms).setText(server.lastSmsCode("13700137000"))
        // Confirming with the new phone's code finishes with RESULT_OK, and the backend then holds
        // the new mobile.
        cp.findViewById<Button>(R.id.cp_btn_confirm).performClick()
        settle { cp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cp).resultCode)
        assertEquals("13700137000", read("user/info").asJsonObject.get("mobile").asString)
    }

    /** The typed text is sent and the screen closes with the success message; empty text is not sent. */
    @Test
    fun feedbackIsSent() {
        TestHost.login(server)
        val fb = open(FeedbackActivity::class.java, routeFromWeb("/uc/feedback"))
        // An empty submit shows the empty-input toast, and the screen stays open.
        fb.findViewById<Button>(R.id.feedback_btn_submit).performClick()
        assertEquals(fb.getString(R.string.app_msg_input_empty), toast())
        assertFalse(fb.isFinishing)

        fb.findViewById<EditText>(R.id.feedback_edt_content).setText("希望增加导出报表")
        fb.findViewById<Button>(R.id.feedback_btn_submit).performClick()
        settle { fb.isFinishing }
        assertEquals(fb.getString(R.string.app_msg_operation_succeed), toast())
        // The backend records feedback under the logged-in user's phone, and it must hold exactly
        // the one text sent.
        assertEquals(listOf("希望增加导出报表"), server.feedbackOf(PHONE))
    }

    // ---- stores ----

    private fun ManageProfileActivity.rowView(): View {
        // Waits for the adapter to have data, then lays out the recycler so that row 0 has a
        // holder.
        settle { adapter.data.isNotEmpty() }
        val recycler = findViewById<RecyclerView>(R.id.mp_recycler)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
        return recycler.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Gives the container's children in order, with dividers included.
     */
    private fun ViewGroup.chips() = (0 until childCount).map { getChildAt(it) }
    /**
     * A chip counts as selected when its border view is selected.
     */
    private fun View.chipSelected() = findViewById<View>(R.id.item_cis_fl_border).isSelected

    /** One account with its two stores, the current one selected; a chip selects, Confirm switches store and opens main. */
    @Test
    fun manageStoresSwitchesTheStore() {
        TestHost.login(server)
        val mp = open(ManageProfileActivity::class.java, routeFromWeb("/uc/manageStore"))
        var row = mp.rowView()
        // There is a single account row, and it holds both stores.
        assertEquals(1, mp.adapter.data.size)
        // The account is shown masked down to its last four characters.
        assertEquals("账号：****TBG2", row.findViewById<TextView>(R.id.item_mp_tv_account).text.toString())
        var chips = row.findViewById<ViewGroup>(R.id.item_mp_flex_container).chips()
        // The chip of the current default store starts out selected.
        assertEquals(listOf(true, false), chips.map { it.chipSelected() })

        chips[1].performClick()
        // The row is looked up again after the click, so the chips read are those of the holder
        // now on screen.
        row = mp.rowView()
        chips = row.findViewById<ViewGroup>(R.id.item_mp_flex_container).chips()
        assertEquals(listOf(false, true), chips.map { it.chipSelected() })

        mp.findViewById<Button>(R.id.mp_btn_confirm).performClick()
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted().component!!.className)
        // Confirm makes the second store, profile 3170001002, the default.
        assertEquals(3170001002L, AppPrefs.defaultProfile!!.profileId)
        assertTrue(mp.isFinishing)
    }

    /** Store branches: a store that is not linked goes to the authorisation check; no stores shows the empty view. */
    @Test
    fun unlinkedStoreGoesToAuthCheckAndNoStoresShowsEmpty() {
        TestHost.login(server)
        // With the profile unauthorised, Confirm goes to the authorisation check, and the default
        // profile stays the one that login set.
        server.setAuthorised(3170001001L, false)
        val mp = open(ManageProfileActivity::class.java)
        mp.rowView()
        mp.findViewById<Button>(R.id.mp_btn_confirm).performClick()
        assertEquals(AuthCheckActivity::class.java.name, TestHost.nextStarted().component!!.className)
        assertEquals(3170001001L, AppPrefs.defaultProfile!!.profileId)

        // Switches to the second phone's token, taken from its login reply, and clears the default
        // profile, so the screen loads an account without stores.
        AppPrefs.authToken = JsonParser.parseString(TestHost.loginResult(server, "13900139000")).asJsonObject.get("token").asString
        AppPrefs.defaultProfile = null
        val empty = open(ManageProfileActivity::class.java)
        var loaded = false
        // The observer is registered before loading ends so that it sees the change. With no data,
        // the single item counted is the empty layout.
        empty.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loaded = true }
        })
        settle { loaded }
        assertEquals(1, empty.adapter.itemCount)
        assertEquals(empty.getString(R.string.manage_profile_msg_no_profile),
            empty.adapter.emptyLayout!!.findViewById<TextView>(R.id.common_empty_text).text.toString())
    }

    /** Stores grouped by region with a divider, the first selected; a chip selects; Confirm stores it. */
    @Test
    fun chooseInitialStoreStoresTheChoice() {
        TestHost.login(server)
        AppPrefs.defaultProfile = null
        // The default profile is cleared first, so the screen starts without a stored choice.
        val cis = open(ChooseInitialStoreActivity::class.java, routeFromWeb("/uc/chooseInitialStore"))
        val flex = cis.findViewById<ViewGroup>(R.id.cis_flex_profiles)
        // Three children: the US store, then a divider that has no text view, then the GB store.
        // The divider therefore maps to null.
        settle { flex.childCount == 3 }
        val views = flex.chips()
        assertEquals(listOf("US", null, "GB"), views.map { it.findViewById<TextView?>(R.id.item_cis_text)?.text?.toString() })
        // The first store is selected by default.
        assertEquals(3170001001L, cis.selectedProfileId.value)
        assertTrue(views[0].chipSelected())

        views[2].performClick()
        assertEquals(3170001002L, cis.selectedProfileId.value)
        assertTrue(views[2].chipSelected() && !views[0].chipSelected())
        cis.findViewById<Button>(R.id.cis_btn_confirm).performClick()
        assertEquals(MainActivity::class.java.name, TestHost.nextStarted().component!!.className)
        assertEquals(3170001002L, AppPrefs.defaultProfile!!.profileId)
    }

    /** Store list rule: groups in the order NA, EU, FE with a divider between them; other regions are dropped. */
    @Test
    fun storesAreGroupedByRegion() {
        TestHost.login(server)
        val cis = open(ChooseInitialStoreActivity::class.java)
        fun store(id: Long, region: String, country: String) =
            AdsProfileVo(id, "A1", "a", null, null, region, country, "USD", "$", BigDecimal.TEN, "UTC", "")
        // Rendered directly with five stores. SA is dropped, lower-case na still groups as NA, and
        // the regions come out NA, EU, FE with a divider between groups, EU listing DE then FR.
        ProfileListRenderer(cis).invoke(listOf(store(1, "FE", "JP"), store(2, "EU", "DE"), store(3, "SA", "BR"),
            store(4, "na", "US"), store(5, "EU", "FR")))
        val flex = cis.findViewById<ViewGroup>(R.id.cis_flex_profiles)
        assertEquals(listOf("US", null, "DE", "FR", null, "JP"),
            flex.chips().map { it.findViewById<TextView?>(R.id.item_cis_text)?.text?.toString() })
        // The expected selection is id 1, the first store passed in, even though its JP chip comes
        // last.
        assertEquals(1L, cis.selectedProfileId.value)
    }

    /**
     * Opened through the web route, like the other store screens.
     */
    private fun authCheck(): AuthCheckActivity = open(AuthCheckActivity::class.java, routeFromWeb("/uc/authCheck"))

    private fun AuthCheckActivity.result(): View {
        // Waits until the scan has produced the result fragment and that fragment has a view.
        settle { supportFragmentManager.fragments.any { it is AcResultFragment && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<AcResultFragment>().first().requireView()
    }

    /** Scan, then both checks pass; Next opens the auth URL and finishes; the device's uuid is kept. */
    @Test
    fun authCheckPassesAndOpensTheAuthPage() {
        TestHost.login(server)
        val ac = authCheck()
        val result = ac.result()
        // The check stores a device uuid, and the auth URL must carry that same uuid.
        val uuid = AppPrefs.uuid!!
        assertEquals(ac.getString(R.string.auth_check_result_pass), result.findViewById<TextView>(R.id.ac_result_tv_ip).text.toString())
        assertEquals(ac.getString(R.string.auth_check_result_pass), result.findViewById<TextView>(R.id.ac_result_tv_device).text.toString())
        assertEquals(View.VISIBLE, result.findViewById<Button>(R.id.ac_result_btn_next).visibility)

        result.findViewById<Button>(R.id.ac_result_btn_next).performClick()
        val web = TestHost.nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The URL is the backend's auth page with the user's uid and that uuid.
        assertEquals(server.baseUrl() + "auth?uid=u1001&uuid=$uuid", web.getStringExtra("url"))
        assertTrue(ac.isFinishing)
    }

    /** Device risk: the same device again is a risk; Next-with-risk asks first, then opens the auth page; Back leaves. */
    @Test
    fun authCheckWithRiskAsksFirst() {
        TestHost.login(server)
        // A first check registers this device, so the second check reports the device as a risk
        // while the IP still passes.
        authCheck().result()
        val uuid = AppPrefs.uuid
        val ac = authCheck()
        val result = ac.result()
        // The stored uuid is reused on the second check, not replaced.
        assertEquals(uuid, AppPrefs.uuid)
        assertEquals(ac.getString(R.string.auth_check_result_pass), result.findViewById<TextView>(R.id.ac_result_tv_ip).text.toString())
        assertEquals(ac.getString(R.string.auth_check_result_risk), result.findViewById<TextView>(R.id.ac_result_tv_device).text.toString())

        result.findViewById<Button>(R.id.ac_result_btn_next_with_risk).performClick()
        var prompt: AcPromptFragment? = null
        // The prompt fragment is captured while waiting, because it is only usable once it has a
        // view.
        settle { ac.supportFragmentManager.fragments.filterIsInstance<AcPromptFragment>().firstOrNull()?.also { prompt = it }?.view != null }
        val dialog = prompt!!.requireView()
        // The prompt mentions only the device, since the IP check passed.
        assertEquals(ac.getString(R.string.auth_check_prompt_only_device), dialog.findViewById<TextView>(R.id.ac_prompt_tv_message).text.toString())
        dialog.findViewById<Button>(R.id.ac_prompt_btn_continue).performClick()
        assertEquals(WebActivity::class.java.name, TestHost.nextStarted().component!!.className)
        assertTrue(ac.isFinishing)

        val again = authCheck()
        // On a third check, the Back button simply finishes the screen.
        again.result().findViewById<Button>(R.id.ac_result_btn_back).performClick()
        assertTrue(again.isFinishing)
    }
}
