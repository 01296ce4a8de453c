package com.quadebex.ads.ui.report.term

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.attributed.ChooseGroupDialogs
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.PagingController
import app.ads.ui.getSortModeLabel
import app.ui.recycler.setEmptyView
import app.util.mapper.DateRangeMapper
import app.util.navigateFromActivity
import app.util.ui.ViewUtils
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.Locale

@Route(path = "/group/keywordSearchTerm")
class KeywordSearchTermActivity : BaseActivity(R.layout.activity_keyword_search_term) {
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

    private lateinit var adapter: SearchTermReportAdapter

    /**
     * Initial sort key, used until a choice is made in the sort dialog.
     */
    private var sortMode: String = "impressionDesc"

    private val viewModel: ChooseDateRangeViewModel by viewModels()

    private val pager = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun initViews(savedInstanceState: Bundle?) {
        // The detail screen gets the current dateRange field, which the date observer keeps
        // updated.
        adapter = SearchTermReportAdapter(this) { searchTermVo ->
            navigateFromActivity("/group/searchTermDetail") {
                withParcelable("dateRange", dateRange)
                withParcelable("adCampaign", campaignInfo)
                withParcelable("adGroup", groupInfo)
                withParcelable("searchTerm", searchTermVo)
            }
        }
        findViewById<RecyclerView>(R.id.keyword_search_term_recycler).setEmptyView(adapter)

        // The pager supplies currPage and pageSize, and each page load builds a fresh fetch.
        // Results feed both the list and the total-count updater.
        pager.bindTo(
            findViewById<SmartRefreshLayout>(R.id.keyword_search_term_srl), adapter
        ) { currPage, pageSize ->
            requestAsLiveData { KeywordSearchTermPageFetch(this@KeywordSearchTermActivity, currPage, pageSize).fetch() }
                .observePagedList(this, pager, updateTotalCount = KeywordSearchTermCountUpdater(this))
        }
        findViewById<TextView>(R.id.keyword_search_term_tv_text).text = keywordText
        // Lowercased with Locale.US so the device locale can't change the result. Unknown match
        // types show empty text.
        findViewById<TextView>(R.id.keyword_search_term_tv_match_type).text =
            when (matchType.lowercase(Locale.US)) {
                "broad" -> getString(R.string.keyword_match_type_broad)
                "phrase" -> getString(R.string.keyword_match_type_phrase)
                "exact" -> getString(R.string.keyword_match_type_exact)
                else -> ""
            }

        // Seeded before observing, so the observer receives the injected range once the activity
        // is active.
        viewModel.dateRangeData.value = dateRange
        viewModel.dateRangeData.observe(this) { dateRange ->
            viewModel.onDateRangeChosen()
            // Stored back so navigation and the dialog's default days use the chosen range.
            this.dateRange = dateRange
            findViewById<TextView>(R.id.range_sort_tv_date_range).text =
                DateRangeLabel.formatRangeLabel(this.dateRange, this)
            pager.refresh()
        }
        findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener {
            ChooseDateRangeDialog.Builder()
                .setDefaultDays(
                    dateRange.days,
                    dateRange.rangeType
                )
                .setViewModel(viewModel)
                .build()
                .show(supportFragmentManager, "ChooseDateRangeDialog")
        }
        findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener {
            SelectSortModeDialog(object : OnSortModeClickKeyListener {
                override fun onSortModeClicked(key: String) {
                    // The key is stored before the label and reload use it.
                    sortMode = key
                    findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(
                        this@KeywordSearchTermActivity,
                        sortMode
                    )
                    pager.refresh()
                }
            }, key = sortMode).show(
                supportFragmentManager,
                "SelectSortModeDialog"
            )
        }

        // Initial labels, shown before any choice is made.
        findViewById<TextView>(R.id.range_sort_tv_date_range).text =
            DateRangeLabel.formatRangeLabel(dateRange, this)
        findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this, sortMode)

        findViewById<Button>(R.id.keyword_search_term_btn_negative_or_export).setOnClickListener {
            ChooseGroupDialogs.showChooseGroupDialog(this@KeywordSearchTermActivity, false)
        }

        findViewById<Button>(R.id.keyword_search_term_btn_negative).setOnClickListener {
            ChooseGroupDialogs.showChooseGroupDialog(
                this@KeywordSearchTermActivity,
                useNegativeKeywordMatchType = true,
                singleChoice = false
            )
        }

        findViewById<Button>(R.id.keyword_search_term_btn_export).setOnClickListener {
            // At least one selected row is required. Only the queryText values are passed on, and
            // 3001 is matched in onActivityResult.
            adapter.selectedItems
                .map { it.queryText }
                .also {
                    if (it.isEmpty()) {
                        toast("请选择要操作的记录")
                            .show()
                    } else {
                        openActivityForResult(
                            requestCode = 3001,
                            ARouterRoutes.TARGET_EXPORT_PAGE_PATH
                        ) {
                            this.withStringArrayList(
                                ARouterRoutes.FIELD_TARGET_EXPORT_PAGE_IDS,
                                ArrayList(it)
                            )
                        }
                    }
                }
        }

        findViewById<TextView>(R.id.keyword_search_term_tv_select_all).setOnClickListener {
            adapter.toggleSelectAll()
        }

        pager.refresh()
    }

    /**
     * Leaves multi-select mode: pull-to-refresh is back on, the select-all, export and negative
     * buttons are hidden, and the combined button is shown.
     */
    fun showSelectionActions() {
        // 启用下拉刷新
        pager.setRefreshEnabled(true)
        // 禁用多选模式
        adapter.isSelectionMode = false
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
        // Runs before the mode reset below, so adapter.selectedItems is read while selection mode
        // is still on.
        ChooseGroupDialogs.handleChooseGroupResult(
            requestCode, resultCode, data
        ) { campaignId, groupId, keywordMatchType ->
            DateRangeMapper.createNegativeKeywords(
                this@KeywordSearchTermActivity,
                campaignId,
                groupId,
                keywordMatchType,
                adapter.selectedItems.map { it.queryText }
            )
        }
        // 3001 is the export request started above. An OK result for either code returns the
        // screen to its normal actions.
        if ((requestCode == 3000 || requestCode == 3001) && resultCode == RESULT_OK) {
            showSelectionActions()
        }
    }
}
