/*
 * Exercises the row and bottom-bar actions of the analyze result screens against a logged-in
 * backend. These cover inline bid edits, turning selected search terms or ASINs into negatives or
 * exports, batch bids, back handling and saving a recommended filter. Screens come from the shared
 * open helper, which waits until rows are loaded. Results are checked either through the next
 * started activity's extras or by reading the backend's JSON with standIn. Steps that cross a
 * dialog or the network are followed by waitFor, because the screens answer asynchronously.
 */
package com.quadebex.ads.analyze

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DateRange
import com.quadebex.ads.RouterReset
import com.quadebex.ads.TestHost
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionOperandVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity
import com.quadebex.ads.ui.report.analyze.SearchAsinResultActivity
import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity
import com.quadebex.ads.ui.report.analyze.TargetResultActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.quadebex.ads.keyword.call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal

/** The row and bottom-bar actions of the result screens. */
@RunWith(RobolectricTestRunner::class)
class AnalyzeActionsTest {
    @get:Rule
    val router = RouterReset()
    /**
     * Each test instance starts a freshly seeded backend and logs in on it, so token and default
     * profile are in AppPrefs before any screen opens.
     */
    private val server = TestHost.startBackend().also { TestHost.login(it) }

    /**
     * A missing id gives null from findViewById, and the click then throws.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Acts on the most recently shown dialog, so it must follow directly the action that opens the
     * intended dialog.
     */
    private fun confirmLatest(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()

    @Test
    fun aTargetRowsBidIsEditedAndSent() {
        val screen = open(TargetResultActivity::class.java, 3) { sp(autoCampaign, autoGroup); condition() }
        val first = screen.getAdapter().data[0]
        val list = screen.findViewById<RecyclerView>(R.id.analyze_result_recycler_list)
        // Robolectric does not lay the list out by itself here; measuring and laying it out at a
        // fixed size creates the row 0 view holder that findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Pausing the target on the backend first lets the final assertion show that sending a new
        // bid leaves the state untouched.
        call("sp/group/updateTarget", """[{"targetId":${first.targetId},"state":"paused"}]""".toRequestBody("application/json".toMediaType()))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_target_report_tv_bid).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_input_price_edt_content).setText("0.66")
        confirmLatest(R.id.dialog_input_price_btn_confirm)
        // compareTo ignores BigDecimal scale, so a stored 0.660 still matches 0.66, where equals
        // would not.
        waitFor { standIn(server, "sp/target/detail?targetId=${first.targetId}").asJsonObject.get("bid").asBigDecimal.compareTo(BigDecimal("0.66")) == 0 }
        // The paused target stays paused.
        assertEquals("paused", standIn(server, "sp/target/detail?targetId=${first.targetId}").asJsonObject.get("state").asString)
    }

    @Test
    fun spSearchTermsBecomeNegativesOrAreExportedToTheirGroup() {
        val screen = open(SearchTermResultActivity::class.java, 2) { sp(); condition() }
        screen.click(R.id.search_term_result_btn_select)
        // With selection mode on but no rows chosen, the negative button only produces the
        // empty-selection toast.
        screen.click(R.id.search_term_result_btn_negative)   // nothing selected yet
        assertEquals(screen.getString(R.string.group_message_selection_empty), ShadowToast.getTextOfLatestToast())
        screen.click(R.id.search_term_result_tv_select_all)
        // The list passed on must match the adapter rows in order, since select all picks every
        // row.
        val terms = screen.getAdapter().data.map { it.queryText }

        screen.click(R.id.search_term_result_btn_negative)
        val negative = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity", negative.component!!.className)
        assertEquals(terms, negative.getStringArrayListExtra("keywords"))

        screen.click(R.id.search_term_result_btn_export)
        // Choosing the current group in the dialog sends the terms straight to
        // CreateKeywordActivity for spGroup, with no group chooser.
        confirmLatest(R.id.dialog_choose_group_btn_this)
        val export = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.keyword.CreateKeywordActivity", export.component!!.className)
        assertEquals(spGroup.groupId, export.getLongExtra("groupId", 0))
        assertEquals(terms, export.getStringArrayListExtra("keywords"))
    }

    @Test
    fun searchAsinsBecomeNegativeTargetsOrAreExportedAsTargets() {
        val screen = open(SearchAsinResultActivity::class.java, 4) { sp(autoCampaign, autoGroup); condition() }
        screen.click(R.id.search_asin_result_btn_select)
        screen.click(R.id.search_asin_result_tv_select_all)
        val asins = screen.getAdapter().data.map { it.queryText }

        screen.click(R.id.search_asin_result_btn_negative)
        val negative = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity", negative.component!!.className)
        assertEquals(asins, negative.getStringArrayListExtra("asinList"))

        // an auto group takes no ASIN targets: the group chooser opens at once, the chosen group gets them
        screen.click(R.id.search_asin_result_btn_export)
        // The chooser is started for a result with request code 2001. Feeding the chosen campaign
        // and group back through receiveResult is what makes the screen start CreateTargetActivity
        // for that group.
        assertEquals("com.quadebex.ads.ui.report.group.ChooseGroupActivity", TestHost.nextStarted().component!!.className)
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2001, chooser.requestCode)
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("campaignId", 4100000003L).putExtra("groupId", 4200000003L).putExtra("neGroupType", 123))
        val export = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.target.CreateTargetActivity", export.component!!.className)
        assertEquals(4200000003L, export.getLongExtra("groupId", 0))
        assertEquals(asins, export.getStringArrayListExtra("asinList"))
    }

    @Test
    fun batchBidOpensWithTheScreensCondition() {
        val screen = open(KeywordResultActivity::class.java, 1) { sp(); condition() }
        screen.click(R.id.keyword_result_tv_batch_update_bid)
        val batch = TestHost.nextStarted()
        assertEquals("com.quadebex.ads.ui.report.group.BatchChangeBidActivity", batch.component!!.className)
        // Both extras must equal what the screen was opened with: the group from sp() and the
        // anyImpression condition.
        assertEquals(spGroup, batch.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        assertEquals(anyImpression, batch.getParcelableArrayListExtra<SpFilterExpressionVo>("searchCondition"))

        val targets = open(TargetResultActivity::class.java, 3) { sp(autoCampaign, autoGroup); condition() }
        targets.click(R.id.target_result_tv_batch_update_bid)
        assertEquals("com.quadebex.ads.ui.report.group.BatchChangeBidActivity", TestHost.nextStarted().component!!.className)
    }

    @Test
    fun backFirstLeavesSelectionModeAndRedoLeavesTheScreen() {
        val screen = open(KeywordResultActivity::class.java, 1) { sp(); condition() }
        screen.click(R.id.keyword_result_btn_select)
        assertTrue(screen.getAdapter().selectionMode)
        // The first back only leaves selection mode; the screen stays open and the redo button
        // shows again.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.getAdapter().selectionMode || screen.isFinishing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.keyword_result_btn_redo).visibility)
        screen.click(R.id.keyword_result_btn_redo)
        assertTrue(screen.isFinishing)

        val terms = open(SearchTermResultActivity::class.java, 2) { sp(); condition() }
        terms.click(R.id.search_term_result_btn_select)
        terms.onBackPressedDispatcher.onBackPressed()
        assertFalse(terms.getAdapter().selectionMode || terms.isFinishing)
        terms.click(R.id.search_term_result_btn_redo)
        assertTrue(terms.isFinishing)
    }

    @Test
    fun aRecommendedFilterIsSavedUnderAName() {
        // No searchCondition is passed, so the screen takes its condition from the saved filter
        // id. With searchFilterType 2 the save action stays usable.
        val screen = open(KeywordResultActivity::class.java, 1) { sp().putExtra("searchFilterId", 4600000003L).putExtra("searchFilterType", 2) }
        screen.click(R.id.analyze_result_tv_save_condition)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_input_edt_content).setText("我的高ACoS")
        confirmLatest(R.id.dialog_input_btn_confirm)
        // Saving finishes the screen with RESULT_OK once the backend answers, and the new name
        // then appears in the group's filter list for targetType 1.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = standIn(server, "sp/analyze/filter/list?groupId=4200000002&targetType=1").asJsonArray.map { it.asJsonObject.get("name").asString }
        assertTrue(saved.toString(), "我的高ACoS" in saved)
    }
}
