/*
 * Shows the search-term report for one keyword of an ad group as a paged list, with date-range and
 * sort controls and a selection mode whose buttons act on chosen terms. initPage wires the
 * adapter, pager and click handlers. Each date range posted to the view model updates the label
 * and reloads the pager, which fetches pages through requestAsLiveData. showSelectionActions
 * leaves selection mode. onActivityResult exports the selected query texts for a chosen group,
 * then leaves selection mode for either of two request codes.
 */
package com.quadebex.ads.ui.report.term

import com.quadebex.ads.ui.report.component.selectedItems
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.attributed.ChooseGroupDialogs
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.PagingController
import app.ads.ui.getSortModeLabel
import recycler.setEmptyView
import actions.DateRangeMapper
import app.util.navigateFromActivity
import views.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import searchterm.KeywordSearchTermClickListener
import java.util.Locale

@Route(path = "/group/keywordSearchTerm")
class KeywordSearchTermActivity : BaseActivity(R.layout.activity_keyword_search_term) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange
    @Autowired(name = "adCampaign")
    lateinit var campaignInfo: SpCampaignSummaryVo
    @Autowired(name = "adGroup")
    lateinit var groupInfo: SpGroupInfoVo
    @JvmField
    @Autowired(name = "id")
    var targetId: Long = 0
    @Autowired(name = "keywordText")
    lateinit var keywordText: String
    @Autowired(name = "keywordMatchType")
    lateinit var matchType: String

    /**
     * Assigned at the start of initPage; showSelectionActions and onActivityResult read it, so
     * they must not run before that.
     */
    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    /**
     * Initial sort mode; initPage shows its label in the sort control.
     */
    @JvmField
    var sortMode: String = "impressionDesc"

    val viewModel: ChooseDateRangeViewModel by viewModels()

    @JvmField
    val pager = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        // Tapping a row navigates to the search-term detail route and hands the tapped item to
        // KeywordSearchTermNavigator.
        adapter = SearchTermReportAdapter(this) { searchTermVo ->
            navigateFromActivity("/group/searchTermDetail", callback = KeywordSearchTermNavigator(this, searchTermVo))
        }
        findViewById<RecyclerView>(R.id.keyword_search_term_recycler).setEmptyView(adapter)

        // For each page the pager asks for, the loader runs keywordSearchTermPageFetch as LiveData
        // and feeds the result back into the pager, with KeywordSearchTermCountUpdater as the
        // callback.
        pager.bindTo(
            findViewById<SmartRefreshLayout>(R.id.keyword_search_term_srl), adapter
        ) { currPage, pageSize ->
            requestAsLiveData { keywordSearchTermPageFetch(currPage, pageSize) }
                .observePagedList(this, pager, callback = KeywordSearchTermCountUpdater(this))
        }
        findViewById<TextView>(R.id.keyword_search_term_tv_text).text = keywordText
        // Lowercasing with Locale.US keeps the match independent of the device locale: "EXACT"
        // shows the exact label, while any unlisted value leaves the text empty.
        findViewById<TextView>(R.id.keyword_search_term_tv_match_type).text =
            when (matchType.lowercase(Locale.US)) {
                "broad" -> getString(R.string.keyword_match_type_broad)
                "phrase" -> getString(R.string.keyword_match_type_phrase)
                "exact" -> getString(R.string.keyword_match_type_exact)
                else -> ""
            }

        // Because the selection is seeded before observing, LiveData also delivers this injected
        // range to the observer once the activity becomes active.
        viewModel.selection.value = dateRange
        // Each new range calls dismiss on the view model, replaces the stored range, relabels the
        // control and reloads the list.
        viewModel.selection.observe(this) { dateRange ->
            viewModel.dismiss()
            this.dateRange = dateRange
            findViewById<TextView>(R.id.range_sort_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(this.dateRange, this)
            pager.refresh()
        }
        // Every control shares KeywordSearchTermClickListener, told apart only by the integer
        // passed along with the activity.
        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener(
            KeywordSearchTermClickListener(this, 4)
        )
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener(
            KeywordSearchTermClickListener(this, 5)
        )

        findViewById<TextView>(R.id.range_sort_tv_date_range).text =
            DateRangeLabel.formatRangeLabel(dateRange, this)
        findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this, sortMode)

        findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export).setOnClickListener(
            KeywordSearchTermClickListener(this, 0)
        )
        findViewById<TextView>(R.id.keyword_search_term_tv_select_all).setOnClickListener(
            KeywordSearchTermClickListener(this, 1)
        )
        findViewById<Button>(R.id.keyword_search_term_btn_negative).setOnClickListener(
            KeywordSearchTermClickListener(this, 2)
        )
        findViewById<Button>(R.id.keyword_search_term_btn_export).setOnClickListener(
            KeywordSearchTermClickListener(this, 3)
        )

        // Starts loading with the injected date range and the default sort mode.
        pager.refresh()
    }

    /**
     * Takes the screen out of selection mode: it detaches the back callback, re-enables
     * pull-to-refresh, turns off the adapter's selection mode and swaps the three selection
     * buttons for the single combined button.
     */
    fun showSelectionActions() {
        // If no callback is set, this step does nothing.
        backCallback?.remove()
        // 启用下拉刷新
        pager.setRefreshEnabled(true)
        // 禁用多选模式
        adapter.setSelectionMode(false)
        ViewUtils.setVisibility(
            arrayOf(
                findViewById<TextView>(R.id.keyword_search_term_tv_select_all),
                findViewById<Button>(R.id.keyword_search_term_btn_export),
                findViewById<Button>(R.id.keyword_search_term_btn_negative)
            ),
            View.GONE
        )
        ViewUtils.setVisibility(
            arrayOf<View>(findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export)),
            View.VISIBLE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The lambda given to the handler exports the chosen campaign, group and match type
        // together with the query text of every item currently selected in the adapter.
        ChooseGroupDialogs.handleChooseGroupResult(
            requestCode, resultCode, data
        ) { campaignId, groupId, keywordMatchType ->
            DateRangeMapper.exportSearchTerms(
                this@KeywordSearchTermActivity,
                campaignId,
                groupId,
                keywordMatchType,
                adapter.selectedItems.map { it.queryText }
            )
        }
        // Only these two request codes with RESULT_OK end selection mode; any other result,
        // including a cancellation, leaves it active.
        if ((requestCode == 3000 || requestCode == 3001) && resultCode == RESULT_OK) {
            showSelectionActions()
        }
    }
}
