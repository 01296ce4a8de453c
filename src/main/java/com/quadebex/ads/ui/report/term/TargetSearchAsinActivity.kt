/*
 * Shows a paged search-term report for one ASIN target, along with labels for that target's
 * expressions. The router injects the date range, campaign, group, id and expression list from the
 * launch extras. initPage builds the adapter and connects a PagingController whose loader calls
 * loadTargetSearchAsinPage and feeds each result back through the controller. Paging restarts
 * whenever ChooseDateRangeViewModel publishes a new range. Clicks are routed to
 * IndexedClickListener by index. A group chosen in a returned result is applied to the search
 * terms selected in the adapter.
 */
package com.quadebex.ads.ui.report.term

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads.attributed.ChooseGroupDialogs.handleChooseGroupResult
import app.ads.ui.DateRange
import app.ads.ui.PagingController
import app.ads.ui.formatAmountDefaults
import app.ads.ui.formatRangeLabel
import app.ads.ui.getSortModeLabel
import app.ads.ui.requireAdsProfile
import recycler.setupAdapter as setupWith
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpTargetExpressionVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.IndexedClickListener
import app.util.navigateFromActivity
import actions.applyGroupSelection
import views.hidden
import views.visible

@Route(path = "/group/targetSearchAsin")
class TargetSearchAsinActivity : BaseActivity(R.layout.activity_target_search_asin) {

  /**
   * Filled from the "dateRange" launch extra. initPage reads it unconditionally, and reading a
   * lateinit property that was never set throws.
   */
  @Autowired(name = "dateRange")
  lateinit var dateRange: DateRange

  @Autowired(name = "adCampaign")
  lateinit var campaignInfo: SpCampaignSummaryVo

  @Autowired(name = "adGroup")
  lateinit var groupInfo: SpGroupInfoVo

  /**
   * Keeps its value of 0 when no "id" extra is present, because injection passes the current value
   * as the default.
   */
  @Autowired(name = "id")
  @JvmField
  var itemId: Long = 0

  /**
   * This list drives both the main expression label and the row of expression chips, and initPage
   * reads it directly, so the extra must have been supplied.
   */
  @Autowired(name = "targetExpressions")
  lateinit var targetExpressions: ArrayList<SpTargetExpressionVo>

  /**
   * Assigned at the start of initPage; the paging controller and onActivityResult both use it
   * afterwards.
   */
  lateinit var adapter: SearchTermReportAdapter
  /**
   * Initial sort key; the sort tab shows its label through getSortModeLabel.
   */
  var sortOrder: String = "impressionDesc"

  /**
   * Activity-scoped view model whose dateRange LiveData delivers each chosen range and triggers a
   * reload.
   */
  val viewModel by viewModels<ChooseDateRangeViewModel>()

  @JvmField
  val refreshHelper = PagingController<SearchTermRankVo, BaseViewHolder>()

  override fun initPage(savedInstanceState: Bundle?) {
    // Tapping a row opens the search-term detail route, with a TargetSearchAsinNavigator built
    // from this activity and the tapped item as the navigation callback.
    adapter = SearchTermReportAdapter(this) {
      navigateFromActivity(
        "/group/searchTermDetail",
        callback = TargetSearchAsinNavigator(this, it)
      )
    }
    findViewById<RecyclerView>(R.id.target_search_asin_recycler).setupWith(adapter)

    // The controller calls this loader with a page number and size. Each call makes one request
    // and pushes the result back through refreshHelper, with TargetSearchAsinCountUpdater passed
    // as the callback to observePagedList.
    refreshHelper.bindTo(
      findViewById<SmartRefreshLayout>(R.id.target_search_asin_srl),
      adapter,
      { pageNum: Int, pageSize: Int ->
        requestAsLiveData { loadTargetSearchAsinPage(pageNum, pageSize) }.observePagedList(
          this, refreshHelper, callback = TargetSearchAsinCountUpdater(this)
        )
      }
    )

    // The range is seeded before observing, and LiveData hands its current value to a new observer
    // once started, so the observer below also runs for this initial range.
    viewModel.dateRange.value = dateRange

    viewModel.dateRange.observe(this) { rangeSelected ->
      viewModel.dismiss()
      // Written back to the field so that later page loads use the new range.
      dateRange = rangeSelected
      findViewById<TextView>(R.id.range_sort_tv_date_range).text =
        rangeSelected.formatRangeLabel(this)
      // Restarts paging so the list reflects the selected range.
      refreshHelper.refresh()
    }

    // click actions are dispatched by their index
    findViewById<TextView>(R.id.range_sort_tv_date_range).setOnClickListener(IndexedClickListener(this, 0))

    findViewById<TextView>(R.id.range_sort_tv_sort).setOnClickListener(IndexedClickListener(this, 1))

    findViewById<TextView>(R.id.range_sort_tv_date_range).text =
      dateRange.formatRangeLabel(this)

    findViewById<TextView>(R.id.range_sort_tv_sort).text = getSortModeLabel(this, sortOrder)

    // Indices 2 to 5 are the combined negative-or-export button, select all, negative and export;
    // IndexedClickListener decides what each index does.
    findViewById<Button>(R.id.target_search_asin_btn_negative_or_export)
      .setOnClickListener(IndexedClickListener(this, 2))

    findViewById<TextView>(R.id.target_search_asin_tv_select_all).setOnClickListener(IndexedClickListener(this, 3))

    findViewById<Button>(R.id.target_search_asin_btn_negative)
      .setOnClickListener(IndexedClickListener(this, 4))

    findViewById<Button>(R.id.target_search_asin_btn_export)
      .setOnClickListener(IndexedClickListener(this, 5))

    // bind main target expression and additional expressions
    val mainExpressionTv = findViewById<TextView>(R.id.target_search_asin_tv_main_expr)

    // Pairs are checked in order, and the first type found in targetExpressions wins. For example,
    // if both asinBrandSameAs and asinSameAs are present, the ASIN label is shown. If none is
    // present, the label is empty.
    val mainExpressionValue = listOf(
      Pair("asinSameAs", R.string.target_expression_asin_with_value),
      Pair("asinCategorySameAs", R.string.target_expression_category_with_value),
      Pair("asinBrandSameAs", R.string.target_expression_brand_with_value)
    ).firstNotNullOfOrNull { (expression, labelResId) ->
      targetExpressions
        .firstOrNull { it.type == expression }
        ?.let { getString(labelResId, it.resolvedValue) }
    }.orEmpty()

    mainExpressionTv.text = mainExpressionValue

    // The profile's currency code is prefixed to every price bound exactly as it is.
    val currencySymbol = requireAdsProfile().currencyCode

    // value display expressions (with number and currency etc.)
    val additionalExpressionViews = targetExpressions.mapNotNull {
      // Category and exact-ASIN expressions appear only in the main label. A brand expression can
      // appear both there and as a chip. Unknown types yield null, and mapNotNull drops them.
      when (it.type) {
        "asinCategorySameAs",
        "asinSameAs" -> null // INTENTIONALLY SKIPPED

        "asinPriceBetween" -> {
          // The value is split on "-", e.g. "10-20" gives "10" and "20". A value without "-", or a
          // null one, yields a single part, and the missing bound is shown as empty.
          val (lowerBound, upperBound) = it.resolvedValue.orEmpty().split("-") + ""
          // Each bound is parsed to BigDecimal before formatting, so a non-numeric bound is not
          // formatted.
          getString(R.string.target_expression_between,
                    getString(R.string.target_expression_price),
                    currencySymbol + lowerBound.toBigDecimalOrNull()
                      ?.formatAmountDefaults(),
                    currencySymbol + upperBound.toBigDecimalOrNull()?.formatAmountDefaults()
                   )
        }

        "asinPriceGreaterThan" ->
          getString(R.string.target_expression_greater,
                    getString(R.string.target_expression_price),
                    currencySymbol + it.resolvedValue?.toBigDecimalOrNull()?.formatAmountDefaults(),
                   )

        "asinPriceLessThan" -> getString(R.string.target_expression_less,
                                         getString(R.string.target_expression_price),
                                         currencySymbol + it.resolvedValue?.toBigDecimalOrNull()
                                           ?.formatAmountDefaults(),
                                        )

        "asinReviewRatingBetween" -> {
          // Uses the same split as price, but rating bounds are shown as they are, with no parsing
          // and no currency.
          val (lowerBound, upperBound) = it.resolvedValue.orEmpty().split("-") + ""
          getString(R.string.target_expression_between,
                    getString(R.string.target_expression_rating),
                    lowerBound,
                    upperBound)
        }

        "asinReviewRatingGreaterThan" -> getString(
          R.string.target_expression_greater,
          getString(R.string.target_expression_rating), it.resolvedValue
        )

        "asinReviewRatingLessThan" -> getString(
          R.string.target_expression_less,
          getString(R.string.target_expression_rating), it.resolvedValue
        )

        "asinBrandSameAs" -> getString(R.string.target_expression_brand_with_value, it.resolvedValue)
        else -> null
      }?.let { text ->
        val flexLayout = findViewById<FlexboxLayout>(R.id.target_search_asin_flex_expressions)
        // Inflated with attachToRoot set to false, so the view only joins the flexbox in the loop
        // below.
        LayoutInflater.from(flexLayout.context)
          .inflate(R.layout.item_target_expression, flexLayout, false)
          .apply { findViewById<TextView>(R.id.item_target_expression_tv).text = text }
      }
    }

    // auto hidden when no additional expression
    if (additionalExpressionViews.isEmpty()) {
      // With no chips to show, the whole flexbox is hidden.
      hidden(findViewById<FlexboxLayout>(R.id.target_search_asin_flex_expressions))
    } else {
      visible(findViewById<FlexboxLayout>(R.id.target_search_asin_flex_expressions))

      // Cleared first so the new chips replace any existing children instead of being added after
      // them.
      findViewById<FlexboxLayout>(R.id.target_search_asin_flex_expressions)
        .removeAllViews()

      additionalExpressionViews.forEach {
        findViewById<FlexboxLayout>(R.id.target_search_asin_flex_expressions).addView(it)
      }
    }

    // Starts the first load once the adapter, the controller and the labels are ready.
    refreshHelper.refresh()
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Passes the chosen group, campaign and match type, together with the query text of every
    // search term currently selected in the adapter.
    handleChooseGroupResult(requestCode, resultCode, data) { groupId, campaignId, matchType ->
      applyGroupSelection(
        groupId,
        campaignId,
        matchType,
        queries = adapter.getSelectedItems().map { it.queryText },
      )
    }
  }

}
