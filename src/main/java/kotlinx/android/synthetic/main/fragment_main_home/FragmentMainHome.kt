/*
 * Lookups for the home page's tabs, daily chart and rank containers, chart selectors, analyze
 * button, account-expired notice, refresh layout and scroll container. Every id comes in an
 * Activity form and a Fragment form. The Activity form searches the whole window, so once the
 * fragment's view is attached, it finds these ids from the host activity too.
 */
package kotlinx.android.synthetic.main.fragment_main_home

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.syntheticView

// Accessors for layout fragment_main_home, as the kotlin-android-extensions plugin made them.

val Activity.home_tab_title: TabLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tab_title)
val Fragment.home_tab_title: TabLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tab_title)
val Activity.major_ll_daily_chart: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.major_ll_daily_chart)
/**
 * Fragment forms read null whenever the fragment has no view, so callers must run after
 * onCreateView.
 */
val Fragment.major_ll_daily_chart: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.major_ll_daily_chart)
val Activity.home_srl: SmartRefreshLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_srl)
val Fragment.home_srl: SmartRefreshLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_srl)
val Activity.home_btn_start_analyze: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.home_btn_start_analyze)
val Fragment.home_btn_start_analyze: Button get() = syntheticView(com.quadebex.amzad.cn.R.id.home_btn_start_analyze)
val Activity.home_tv_chart_campaign_type: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_chart_campaign_type)
val Fragment.home_tv_chart_campaign_type: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_chart_campaign_type)
val Activity.home_tv_chart_period: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_chart_period)
val Fragment.home_tv_chart_period: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_chart_period)
val Activity.home_ll_rank: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_ll_rank)
val Fragment.home_ll_rank: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.home_ll_rank)
val Activity.home_tv_account_expired: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_account_expired)
/**
 * Looked up like the rest; showing or hiding the notice is left to the caller.
 */
val Fragment.home_tv_account_expired: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_tv_account_expired)
val Activity.home_scroll: NestedScrollView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_scroll)
/**
 * If two views carry the same id in one window, the Activity form returns the first one found, and
 * the Fragment form returns the one in its own view.
 */
val Fragment.home_scroll: NestedScrollView get() = syntheticView(com.quadebex.amzad.cn.R.id.home_scroll)
