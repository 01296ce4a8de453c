/*
 * Typed lookups for the auto group report screen's list, search field, title, batch buttons, and
 * date and sort bar. Each read calls syntheticView, so nothing is cached and every access is a
 * fresh findViewById over the activity's window.
 */
package kotlinx.android.synthetic.main.activity_auto_group_report

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.syntheticView

// Accessors for layout activity_auto_group_report, as the kotlin-android-extensions plugin made them.

val Activity.auto_group_recycler: RecyclerView get() = syntheticView(R.id.auto_group_recycler)
val Activity.auto_group_srl: SmartRefreshLayout get() = syntheticView(R.id.auto_group_srl)
val Activity.auto_group_edt_search_text: EditText get() = syntheticView(R.id.auto_group_edt_search_text)
val Activity.auto_group_tv_title: TextView get() = syntheticView(R.id.auto_group_tv_title)
val Activity.auto_group_tv_select_all: TextView get() = syntheticView(R.id.auto_group_tv_select_all)
/**
 * Three button ids, each resolved on its own, so a layout may carry any of them.
 */
val Activity.auto_group_btn_negative_or_export: Button get() = syntheticView(R.id.auto_group_btn_negative_or_export)
val Activity.auto_group_btn_negative: Button get() = syntheticView(R.id.auto_group_btn_negative)
val Activity.auto_group_btn_export: Button get() = syntheticView(R.id.auto_group_btn_export)
val Activity.auto_group_btn_analyze: Button get() = syntheticView(R.id.auto_group_btn_analyze)
/**
 * The range_sort_ ids resolve only if this activity's layout includes the view that carries them.
 */
val Activity.range_sort_tv_date_range: TextView get() = syntheticView(R.id.range_sort_tv_date_range)
val Activity.range_sort_tv_sort: TextView get() = syntheticView(R.id.range_sort_tv_sort)
