/*
 * The home screen: one duration tab per preset in DateRangeLabel.DAY_PRESETS, a daily trend chart,
 * search-term ranking cards and a campaign-type picker. selectedDuration is the state they share.
 * Observing it starts a pull-to-refresh, whose listener is a DispatchingListener built from this
 * fragment. updateChart, createRankCard and requireProfile are the public entry points for putting
 * loaded data on screen. chartHelper is set only in initPage, so updateChart must not run before
 * it.
 */
package com.quadebex.ads.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.click.ClickDispatcher
import app.ads.attributed.MajorChartHolder
import navigation.BackClickListener
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R
import app.ads.ui.DateRangeLabel
import kotlinx.android.synthetic.main.fragment_main_home.*
import kotlinx.android.synthetic.main.item_dashboard_st_card.view.*
import kotlinx.android.synthetic.main.item_dashboard_st_term.view.*
import kotlinx.android.synthetic.main.item_tab_home.view.*
import ui.home.listeners.DispatchingListener
import ui.home.listeners.TabSelectedHandler
import ui.home.listeners.TabUnselectedHandler
import app.util.showOptionPicker
import prefs.AppPrefs
import tabs.TabSelectionListener
import views.setDebouncedClickListener

/**
 * 主页
 */
class HomeFragment : BaseFragment(R.layout.fragment_main_home) {
  /**
   * Day count of the current period, starting at 7. LiveData also delivers this starting value to
   * the observer in initPage once the view is active, so the first refresh comes from there too.
   */
  @JvmField val selectedDuration = MutableLiveData(7)

  /**负责展示主要图表*/
  private lateinit var chartHelper: MajorChartHolder

  /**当前筛选的广告活动类型*/
  @JvmField var campaignType: Int? = null

  override fun initPage(savedInstanceState: Bundle?) {
    // 添加时段选项卡
    home_tab_title.removeAllTabs()
    // Each preset becomes one tab. The tab whose value equals selectedDuration at build time gets
    // the selected text style and every other tab gets the unselected one.
    val savedDuration = DateRangeLabel.DAY_PRESETS
    savedDuration.forEach {
      val title = getString(R.string.home_title_duration, it)
      home_tab_title.addTab(
        home_tab_title.newTab()
          .setCustomView(layoutInflater.inflate(R.layout.item_tab_home, home_tab_title, false).apply {
            with(item_tab_home_title) {
              TextViewCompat.setTextAppearance(
                this,
                if (selectedDuration.value == it) R.style.TextAppearance_AdsApp_TabSelected
                else R.style.TextAppearance_AdsApp_TabUnSelected
              )
            }
            item_tab_home_title.text = title
          })
      )
    }
    // Later selection changes go to handlers built from this fragment, because the styling above
    // only reflects the value at build time.
    home_tab_title.addOnTabSelectedListener(
      TabSelectionListener(
        onTabUnselected = TabUnselectedHandler(this),
        onTabSelected = TabSelectedHandler(this)
      )
    )

    // 设置图表
    chartHelper = MajorChartHolder(major_ll_daily_chart)

    // 设置收到刷新事件的监听器
    home_srl.setOnRefreshListener(DispatchingListener(this))

    // Bound to viewLifecycleOwner, so the observer is removed with the view and added again when
    // initPage runs for a new view.
    selectedDuration.observe(viewLifecycleOwner, Observer {
      home_srl.autoRefresh()
    })

    home_btn_start_analyze.setOnClickListener(BackClickListener(this))

    // Set Campaign type selector
    home_tv_chart_campaign_type.setText(R.string.home_label_campaign_type_all)
    // The picker opens through a debounced listener with a 200 ms interval.
    home_tv_chart_campaign_type.setDebouncedClickListener(200L) {
      // types and titleIds are parallel lists, where index 0 means all types (null) and 1 and 2
      // are the two campaign types. The starting index is campaignType's position: null gives 0
      // and 2 gives 2, while a value not in the list gives -1.
      val types: List<Int?> = listOf(null, 1, 2)
      val titleIds = listOf(
        getString(R.string.home_label_campaign_type_all),
        getString(R.string.campaign_type_sp),
        getString(R.string.campaign_type_sb)
      )
      requireActivity().showOptionPicker(titleIds, types.indexOf(campaignType), HomeChartTypeSelector(this, types, titleIds))
    }
  }

  /**
   * 更新每日趋势图表及其时段说明
   */
  fun updateChart(dailyData: List<SpDailyEventsVo>) {
    // The period label reads selectedDuration at call time, not the range the data was loaded for.
    home_tv_chart_period.text = getString(R.string.home_label_description_period, selectedDuration.value)

    // Throws UninitializedPropertyAccessException if called before initPage has set chartHelper.
    chartHelper.setDailyEvents(dailyData)
  }

  /**
   * 使用`description`和rankList创建排名卡，`countText`给出每个词条的计数文本
   */
  fun createRankCard(
    tag: String,
    description: CharSequence,
    rankList: List<SearchTermRankVo>,
    countText: (SearchTermRankVo) -> CharSequence
  ): View {
    // Inflated against home_ll_rank only for layout parameters and left unattached, so the caller
    // must add the returned card itself.
    val rankCard = layoutInflater.inflate(R.layout.item_dashboard_st_card, home_ll_rank, false).apply {
      item_st_card_tv_dimension.text = description
    }
    // Adds one term row per entry, in list order. An empty rankList gives a card with only its
    // description.
    rankList.forEach {
      layoutInflater.inflate(R.layout.item_dashboard_st_term, rankCard.item_st_card_ll_rank, false).apply {
        item_st_term_tv_term.text = it.queryText
        item_st_term_tv_count.text = countText(it)
      }.also { rankCard.item_st_card_ll_rank.addView(it) }
    }

    // A click anywhere on the card goes to a dispatcher that carries this fragment and the tag.
    rankCard.setOnClickListener(ClickDispatcher(this, tag))
    return rankCard
  }

  /**
   * 获取当前配置文件，为空时抛出异常
   */
  fun requireProfile(): AdsProfileVo {
    // requireNotNull throws IllegalArgumentException when AppPrefs has no default profile.
    return requireNotNull(AppPrefs.defaultProfile)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // When the fragment is shown again and the expired-account notice is visible, the notice takes
    // focus.
    if (!hidden && home_tv_account_expired.visibility == View.VISIBLE) {
      home_tv_account_expired.requestFocus()
    }
  }
}
