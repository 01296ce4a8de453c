package kotlinx.android.synthetic.main.item_dashboard_st_card.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

// Accessors for layout item_dashboard_st_card, as the kotlin-android-extensions plugin made them.

val View.item_st_card_tv_dimension: TextView get() = syntheticView(com.quadebex.amzad.cn.R.id.item_st_card_tv_dimension)
val View.item_st_card_ll_rank: LinearLayout get() = syntheticView(com.quadebex.amzad.cn.R.id.item_st_card_ll_rank)
