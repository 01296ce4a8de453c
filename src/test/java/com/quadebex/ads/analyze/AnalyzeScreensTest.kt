/*
 * Exercises the analysis screens under Robolectric against a backend that TestHost starts and logs
 * into, then checks what the screens show and what the backend holds afterwards. The top-level
 * helpers poll while letting the main looper's clock run (waitFor), query the backend with the
 * logged-in token (standIn), and force a RecyclerView layout so a row can be clicked (clickRow).
 * Each test builds an activity from the SP or SB campaign extras and waits for its network-loaded
 * lists. It then reads TestHost's next started intent to check where a click leads. The
 * custom-analysis tests open the expression editor fragment, fill its fields and take the latest
 * toast as its verdict, where null means accepted.
 */
package com.quadebex.ads.analyze

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity
import com.quadebex.amzad.cn.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.math.BigDecimal
import java.time.Duration

/** Idles the main looper, letting its clock run (refresh animations, pager timers), until the condition holds. */
fun waitFor(condition: () -> Boolean) = TestHost.idleUntil {
    // Each poll advances the clock by 50 ms before checking, so posted delays and animations make
    // progress between checks; idling without advancing time would leave delayed callbacks pending
    // forever.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition()
}

/** A request to the stand-in as the logged-in app sends it (a POST when there is a body); gives the answer's data. */
fun standIn(server: backend.StandInServer, path: String, body: String? = null) = OkHttpClient().newCall(
    Request.Builder().url(server.baseUrl() + path).header("Authorization", AppPrefs.authToken!!)
        .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }

/** Lays out a list and clicks its row. */
fun RecyclerView.clickRow(position: Int) {
    // An unattached RecyclerView has no size, so it binds no view holders and
    // findViewHolderForAdapterPosition would return null. Measuring exactly 1080 by 4000 and
    // laying out binds every row that fits in that height.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    // Layout must follow measure; only after it do the view holders exist for the rows that fit.
    layout(0, 0, 1080, 4000)
    // The non-null assertion fails when the row lies below the 4000 px laid out, or when the
    // adapter has not loaded that position yet.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The seed's SP keyword campaign and group, and its SB keyword campaign, as the report screens pass them. */
val spCampaign = SpCampaignSummaryVo(4100000002, "保温杯-关键词手动", "manual", "enabled", "CAMPAIGN_STATUS_ENABLED", BigDecimal("50.0"), "")
/**
 * The group id 4200000002 is the one the saved-filter query in the first test asks the backend
 * for, so this group and the seeded filters line up.
 */
val spGroup = SpGroupInfoVo(4100000002, 4200000002, "核心大词", 122, BigDecimal("1.2"), "enabled")
/**
 * Built with its own group id 4200000005; the SB extras carry only this object and no separate
 * group.
 */
val sbCampaign = SbCampaignSummaryVo(4100000004, "品牌旗舰-关键词", "keyword", "enabled", "running", BigDecimal("40.0"), "daily", "", 4200000005, "品牌关键词组", 222)

/**
 * Robolectric runs the real activities and fragments on a simulated main looper in the JVM, which
 * is why the helpers idle the looper instead of waiting on threads.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyzeScreensTest {
    // A JUnit rule, applied around each test method of this class.
    @get:Rule
    val router = RouterReset()
    // The application object Robolectric creates for the test, used only as the Context for
    // building intents.
    private val app = RuntimeEnvironment.getApplication()
    // JUnit creates a new instance for every test method, so each test starts its own backend and
    // logs in before any activity is built.
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    // SP screens need both the campaign and its group (the group id scopes the filter and count
    // queries), while SB screens are given only the campaign summary.
    private fun Intent.campaign(sp: Boolean) =
        if (sp) putExtra("adCampaign", spCampaign).putExtra("adGroup", spGroup) else putExtra("sbCampaignInfo", sbCampaign)

    // setup() takes the activity through create, start and resume, so its initial network loads
    // are already queued when it returns.
    private fun home(targetType: Int, sp: Boolean = true): AnalyzeHomeActivity = Robolectric.buildActivity(
        AnalyzeHomeActivity::class.java, Intent(app, AnalyzeHomeActivity::class.java).putExtra("targetType", targetType).campaign(sp)
    ).setup().get()

    // The safe cast yields null while the pager has no adapter yet, so a waitFor condition built
    // on it stays false instead of throwing.
    private fun AnalyzeHomeActivity.recommended() =
        (findViewById<ViewPager2>(R.id.analyze_home_pager_recommend).adapter as? BaseQuickAdapter<*, *>)?.data

    @Test
    fun homeLoadsFiltersOpensTheirResultsAndDeletesASavedOne() {
        // Target type 1 is the keyword kind here: the title below reads the keyword-analysis text
        // and results open KeywordResultActivity.
        val home = home(1)
        // Both lists load asynchronously, so waiting on just one would let the assertions race the
        // other.
        waitFor { home.recommended()?.isNotEmpty() == true && home.ownFilterAdapter.data.isNotEmpty() }
        assertEquals("关键词分析", home.findViewById<TextView>(R.id.analyze_home_tv_title).text.toString())
        // The backend seeds exactly one saved filter for this group and target type.
        assertEquals(listOf("近两周出单关键词"), home.ownFilterAdapter.data.map { it.name })

        // Outside delete mode a tap on a saved filter opens its result screen rather than deleting
        // it.
        home.findViewById<RecyclerView>(R.id.analyze_home_recycler_saved).clickRow(0)
        // TestHost hands back the intent the tap started; the activity is not launched, so the
        // home screen stays current for the later steps.
        val saved = TestHost.nextStarted()
        assertEquals(KeywordResultActivity::class.java.name, saved.component!!.className)
        // The result screen gets the saved filter's id plus the home screen's target type, so it
        // can reload the filter's conditions on its own.
        assertEquals(4600000005L, saved.getLongExtra("searchFilterId", 0))
        assertEquals(1, saved.getIntExtra("searchFilterType", 0))

        // The custom-analysis button must forward the group extra unchanged; equals on the
        // parcelable checks every field survived.
        home.findViewById<Button>(R.id.analyze_home_btn_custom).performClick()
        val custom = TestHost.nextStarted()
        assertEquals(CustomAnalyzeActivity::class.java.name, custom.component!!.className)
        assertEquals(spGroup, custom.getParcelableExtra<SpGroupInfoVo>("adGroup"))

        // Tapping delete switches the saved list into delete mode; only the row tap after it
        // removes the filter.
        home.findViewById<TextView>(R.id.analyze_home_tv_delete).performClick()
        home.findViewById<RecyclerView>(R.id.analyze_home_recycler_saved).clickRow(0)
        // The deletion goes to the backend first and the list empties only after it answers, hence
        // the wait.
        waitFor { home.ownFilterAdapter.data.isEmpty() }
        // With no saved filters left the delete link is hidden.
        assertEquals(View.GONE, home.findViewById<TextView>(R.id.analyze_home_tv_delete).visibility)
        // Queries the backend directly to prove the removal was stored, not just dropped from the
        // adapter.
        assertEquals(0, standIn(server, "sp/analyze/filter/list?groupId=4200000002&targetType=1").asJsonArray.size())
    }

    @Test
    fun aRecommendedCardOpensTheRouteOfTheCampaignKindAndTargetType() {
        // Target type 2 on an SB campaign resolves to the SB search-term route, asserted next.
        val sb = home(2, sp = false)
        waitFor { sb.recommended()?.isNotEmpty() == true }
        // getResultRoute picks the route from the campaign kind held by the activity (SB campaign
        // or SP group) together with targetType.
        assertEquals("/analyze/sbSearchTermResult", sb.getResultRoute())
        (sb.findViewById<ViewPager2>(R.id.analyze_home_pager_recommend).getChildAt(0) as RecyclerView).clickRow(0)
        val opened = TestHost.nextStarted()
        // The class is named by string because the test does not import it.
        assertEquals("com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity", opened.component!!.className)
        assertEquals(2, opened.getIntExtra("searchFilterType", 0))
        // An SB result screen receives the campaign summary the home screen was opened with.
        assertEquals(sbCampaign, opened.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo"))

        // Changing the fields directly tests the route choice without rebuilding the activity.
        sb.targetType = 3
        // Type 3 has no SB route, so getResultRoute throws IllegalArgumentException; runCatching
        // captures it for the type check.
        assertTrue(runCatching { sb.getResultRoute() }.exceptionOrNull() is IllegalArgumentException)
        // Once an SP group is present, the same type 3 resolves to the SP target route, so the
        // group takes part in picking the route.
        sb.spGroup = spGroup
        assertEquals("/analyze/targetResult", sb.getResultRoute())
    }

    // Always opened as keyword analysis (target type 1) on the SP campaign and group.
    private fun custom(): CustomAnalyzeActivity = Robolectric.buildActivity(
        CustomAnalyzeActivity::class.java, Intent(app, CustomAnalyzeActivity::class.java).putExtra("targetType", 1).campaign(true)
    ).setup().get()

    /** Opens the expression editor of a row (exprType = row + 1) and waits for its reference figures. */
    private fun CustomAnalyzeActivity.editor(row: Int): CustomExpressionFragment {
        // Tapping expression row n opens the editor for exprType n + 1; row 3 is exprType 4, the
        // order count, which the first custom test checks against its label and varType 4.
        findViewById<RecyclerView>(R.id.custom_analyze_recycler_expression).clickRow(row)
        // Assigned inside the wait condition, so the fragment is captured in the same poll that
        // sees its figures loaded.
        lateinit var editor: CustomExpressionFragment
        waitFor {
            // The fragment may not be added yet, and its view may not exist yet; every step is
            // null-safe so the condition simply stays false until both exist.
            supportFragmentManager.fragments.filterIsInstance<CustomExpressionFragment>().firstOrNull()?.also { editor = it }
                ?.view?.findViewById<TextView>(R.id.custom_expression_tv_max)?.text?.isNotEmpty() == true
        }
        // The wait only ends once the max reference figure is non-empty, so the editor has its
        // fragment and its loaded data.
        return editor
    }

    // Each pair is a view id and the text to put in it; fields not listed keep their earlier text,
    // so successive calls build on one another.
    private fun CustomExpressionFragment.confirm(vararg fields: Pair<Int, String>): String? {
        // setText replaces the field's whole content, and an empty string clears it.
        fields.forEach { (id, text) -> requireView().findViewById<EditText>(id).setText(text) }
        // Clearing the toast record first means a null result can only mean this click raised no
        // toast, and so the editor accepted the input.
        ShadowToast.reset()
        requireView().findViewById<Button>(R.id.custom_expression_btn_confirm).performClick()
        // Returns the validation message the editor showed, or null when it accepted the condition
        // and raised no toast.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun customAnalysisSetsAConditionCountsItsRowsAndOpensTheResult() {
        val custom = custom()
        val editor = custom.editor(3)
        assertEquals("订单量", editor.requireView().findViewById<TextView>(R.id.custom_expression_tv_type_ge).text.toString())
        assertEquals(View.GONE, editor.requireView().findViewById<View>(R.id.custom_expression_tv_per_conversion).visibility)
        // A single "≥ 1" is a valid condition, so no toast is shown.
        assertEquals(null, editor.confirm(R.id.custom_expression_edt_ge to "1"))
        val count = custom.findViewById<TextView>(R.id.custom_analyze_tv_filtered_count)
        // The filtered-count label appears only after the count request for the new condition has
        // returned.
        waitFor { count.visibility == View.VISIBLE }
        // Sends the same condition the screen should have built (varType 4, operator 2, one
        // operand of 1, last 14 days of this group), so the shown count can be compared with the
        // backend's own.
        val matching = standIn(server, "sp/analyze/keyword/countByCondition",
            """{"groupId":4200000002,"durationType":"14d","expressions":[{"varType":4,"operator":2,"operands":[{"type":1,"value":1,"resolvedValue":1}]}]}""").asInt
        assertEquals(custom.getString(R.string.custom_analyze_filtered_count, "$matching", "关键词"), count.text.toString())
        // Only the edited row carries an operator: operator 2 is the "≥" field and its one operand
        // is the entered 1.
        assertEquals(listOf(2 to listOf(BigDecimal("1"))), custom.adapter.data.filter { it.operator != null }.map { it.operator to it.operands })

        custom.findViewById<Button>(R.id.custom_analyze_btn_view_result).performClick()
        val result = TestHost.nextStarted()
        assertEquals(KeywordResultActivity::class.java.name, result.component!!.className)
        // The result screen gets the conditions as a parcelable list; single() also checks no
        // other row leaked in.
        val condition = result.getParcelableArrayListExtra<SpFilterExpressionVo>("searchCondition")!!.single()
        assertEquals(4 to 2, condition.varType to condition.operator)
    }

    @Test
    fun theExpressionEditorTakesExactlyOneNumberCondition() {
        val custom = custom()
        // ACOS is entered as a percent and stored as a fraction, as the operands assertion below
        // shows.
        val editor = custom.editor(6)   // ACOS: entered in percent
        fun msg(id: Int) = custom.getString(id)
        // With every field empty the editor asks for a condition instead of saving nothing.
        assertEquals(msg(R.string.custom_analyze_expression_msg_no_expr), editor.confirm())
        // Non-numeric text is refused before any count of conditions is made.
        assertEquals(msg(R.string.custom_analyze_expression_msg_nan), editor.confirm(R.id.custom_expression_edt_le to "abc"))
        // Two filled fields make two conditions, and the editor takes one only.
        assertEquals(msg(R.string.custom_analyze_expression_msg_too_many_expr), editor.confirm(R.id.custom_expression_edt_le to "30", R.id.custom_expression_edt_eq to "20"))
        // Clearing le and eq leaves just the lower bound of the range, and a half range is refused
        // with its own message.
        assertEquals(msg(R.string.custom_analyze_expression_msg_between_expr), editor.confirm(R.id.custom_expression_edt_le to "", R.id.custom_expression_edt_eq to "", R.id.custom_expression_edt_between_low to "10"))
        // The lower bound 10 is still in its field from the previous call, so adding the upper 40
        // completes the range and it is accepted.
        assertEquals(null, editor.confirm(R.id.custom_expression_edt_between_high to "40"))
        // Row 6 now holds operator 6 with the range divided by 100: 10 becomes 0.10 and 40 becomes
        // 0.40. BigDecimal equals also compares scale, so the stored values must carry two
        // decimals.
        assertEquals(6 to listOf(BigDecimal("0.10"), BigDecimal("0.40")), custom.adapter.data[6].let { it.operator to it.operands })

        // Reset before the click so the toast read below comes from the view-result button.
        ShadowToast.reset()
        custom.findViewById<Button>(R.id.custom_analyze_btn_reset).performClick()
        // With every condition cleared, view-result refuses to open the result screen and shows
        // the no-expression toast instead.
        custom.findViewById<Button>(R.id.custom_analyze_btn_view_result).performClick()
        assertEquals(msg(R.string.custom_analyze_no_expression), ShadowToast.getTextOfLatestToast())
        assertFalse(custom.adapter.data.any { it.operator != null })
    }
}
