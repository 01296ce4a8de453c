package kotlinx.android.synthetic.main.item_dashboard_st_term.view

import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

// Accessors for layout item_dashboard_st_term, as the kotlin-android-extensions plugin made them.

val View.item_st_term_tv_term: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.item_st_term_tv_term)
val View.item_st_term_tv_count: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.item_st_term_tv_count)
