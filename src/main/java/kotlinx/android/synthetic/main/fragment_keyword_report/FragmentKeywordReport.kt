/*
 * Fragment-only lookups for the keyword report page: the list, the refresh layout, the select-all
 * text, and the pause, archive, combined and analyze buttons. Each is resolved against the
 * fragment's view on every read.
 */
package kotlinx.android.synthetic.main.fragment_keyword_report

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.syntheticView

/**
 * Reads null when the fragment has no view, before onCreateView or after onDestroyView.
 */
val Fragment.keyword_report_recycler: RecyclerView get() = syntheticView(R.id.keyword_report_recycler)
val Fragment.keyword_report_srl: SmartRefreshLayout get() = syntheticView(R.id.keyword_report_srl)
val Fragment.keyword_report_tv_select_all: TextView get() = syntheticView(R.id.keyword_report_tv_select_all)
val Fragment.keyword_report_btn_pause: Button get() = syntheticView(R.id.keyword_report_btn_pause)
val Fragment.keyword_report_btn_archive: Button get() = syntheticView(R.id.keyword_report_btn_archive)
val Fragment.keyword_report_btn_pause_archive: Button get() = syntheticView(R.id.keyword_report_btn_pause_archive)
val Fragment.keyword_report_btn_analyze: Button get() = syntheticView(R.id.keyword_report_btn_analyze)
