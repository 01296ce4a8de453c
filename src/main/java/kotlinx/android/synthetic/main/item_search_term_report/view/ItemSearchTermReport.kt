/*
 * Lookups inside one search term report item: the term text, the impression, click, conversion and
 * cost values, a cost label, a selection image and the soa text. Each is found under the receiver
 * View.
 */
package kotlinx.android.synthetic.main.item_search_term_report.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.syntheticView

// Accessors for layout item_search_term_report, as the kotlin-android-extensions plugin made them.

val View.item_st_tv_text: TextView get() = syntheticView(R.id.item_st_tv_text)
val View.item_st_tv_impression: TextView get() = syntheticView(R.id.item_st_tv_impression)
val View.item_st_tv_click: TextView get() = syntheticView(R.id.item_st_tv_click)
val View.item_st_tv_conversion: TextView get() = syntheticView(R.id.item_st_tv_conversion)
val View.item_st_tv_label_cost: TextView get() = syntheticView(R.id.item_st_tv_label_cost)
val View.item_st_tv_cost: TextView get() = syntheticView(R.id.item_st_tv_cost)
/**
 * The only ImageView here; a view of another type under this id makes the read throw
 * ClassCastException.
 */
val View.item_st_img_selection: ImageView get() = syntheticView(R.id.item_st_img_selection)
val View.item_st_tv_soa: TextView get() = syntheticView(R.id.item_st_tv_soa)
