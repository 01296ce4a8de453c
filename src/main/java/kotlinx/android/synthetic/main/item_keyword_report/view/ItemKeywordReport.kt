/*
 * Lookups inside one keyword report list item, resolved against the receiver View's subtree. Each
 * read is a fresh findViewById, so a holder that reads them on every bind walks the item's views
 * each time, while one that stores them pays once.
 */
package kotlinx.android.synthetic.main.item_keyword_report.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.syntheticView

/**
 * Call on the item's root view; called on another item's view, it returns that item's views.
 */
val View.item_keyword_report_tv_text: TextView get() = syntheticView(R.id.item_keyword_report_tv_text)
val View.item_keyword_report_tv_bid: TextView get() = syntheticView(R.id.item_keyword_report_tv_bid)
val View.item_keyword_report_tv_creation_date: TextView get() = syntheticView(R.id.item_keyword_report_tv_creation_date)
val View.item_keyword_report_tv_match_type: TextView get() = syntheticView(R.id.item_keyword_report_tv_match_type)
val View.item_keyword_report_tv_label_bid: TextView get() = syntheticView(R.id.item_keyword_report_tv_label_bid)
val View.item_keyword_report_tv_label_cost: TextView get() = syntheticView(R.id.item_keyword_report_tv_label_cost)
val View.item_keyword_report_tv_soa: TextView get() = syntheticView(R.id.item_keyword_report_tv_soa)
val View.item_keyword_report_tv_impression: TextView get() = syntheticView(R.id.item_keyword_report_tv_impression)
val View.item_keyword_report_tv_click: TextView get() = syntheticView(R.id.item_keyword_report_tv_click)
val View.item_keyword_report_tv_conversion: TextView get() = syntheticView(R.id.item_keyword_report_tv_conversion)
val View.item_keyword_report_tv_cost: TextView get() = syntheticView(R.id.item_keyword_report_tv_cost)
/**
 * A separate id from the bid text above; each is looked up on its own.
 */
val View.item_keyword_report_tv_suggest_bid: TextView get() = syntheticView(R.id.item_keyword_report_tv_suggest_bid)
/**
 * The only ImageView among the thirteen lookups.
 */
val View.item_keyword_report_img_selection: ImageView get() = syntheticView(R.id.item_keyword_report_img_selection)
