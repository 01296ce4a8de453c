/*
 * Binds one batch bid-change history record to a list row. The row shows the group name, the
 * submit time, a readable summary of the update strategy, the scope of the change, a coloured
 * processing state and the operator. The summary is built by matching the strategy string exactly
 * and filling localized templates with the currency symbol, amounts or signed percentages. Null
 * numeric fields are treated as zero throughout.
 */
package com.quadebex.ads.ui.report.batch

import androidx.core.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.BatchUpdateBidHistoryVo
import com.quadebex.amzad.cn.R
import common.formatInt
import common.reformatDate
import common.requireDefaultProfile
import common.toTsString
import decimal.isZero
import decimal.orZero
import java.math.BigDecimal

class BcbHistoryAdapter: BaseQuickAdapter<BatchUpdateBidHistoryVo, BaseViewHolder>(R.layout.item_batch_change_bid_history) {
    override fun convert(helper: BaseViewHolder, item: BatchUpdateBidHistoryVo) {
        // A null item stops binding here with IllegalStateException rather than partway through
        // the row.
        checkNotNull(item)
        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_group_name).text = item.adGroupName
        // Rewrites the submit time from the dash-separated server pattern to a slash-separated
        // display pattern.
        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_time).text = reformatDate(
            item.submitTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"
        )

        // Strategy names are compared case-sensitively; any value outside these six shows the
        // literal text "unknown".
        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_type).text = when(item.updateStrategy) {
            "Default" -> {
                // Default and Custom both show the currency symbol plus the bid, differing only in
                // template; a null bid prints as zero.
                context.getString(
                    R.string.batch_change_bid_history_type_default,
                    requireDefaultProfile().currencySymbol,
                    item.bid.orZero().toTsString()
                )
            }
            "Custom" -> {
                context.getString(
                    R.string.batch_change_bid_history_type_absolute,
                    requireDefaultProfile().currencySymbol,
                    item.bid.orZero().toTsString()
                )
            }
            "Percent" -> {
                context.getString(
                    R.string.batch_change_bid_history_type_percentage,
                    if (item.percent.orZero() > BigDecimal.ZERO) {
                        context.getString(R.string.batch_change_bid_option_percentage_increase)
                    } else {
                        context.getString(R.string.batch_change_bid_option_percentage_decrease)
                    },
                    item.percent.orZero().abs().toTsString()
                )
            }
            "Suggested", "RangeStart", "RangeEnd" -> {
                // The outer branch only admits these three names, so the throwing else is there
                // only to make the when exhaustive.
                val baselineStr = when(item.updateStrategy) {
                    "Suggested" -> context.getString(R.string.batch_change_bid_option_suggest_bid)
                    "RangeStart" -> context.getString(R.string.batch_change_bid_option_suggest_start)
                    "RangeEnd" -> context.getString(R.string.batch_change_bid_option_suggest_end)
                    else -> throw IllegalStateException("unexpected type ${item.updateStrategy}")
                }
                val factor = item.factor.orZero()
                // A null or zero factor shows the baseline name alone. A factor of 10 instead
                // gives the baseline, the increase wording and 10; -5 gives the decrease wording
                // and 5.
                if (factor.isZero()) {
                    baselineStr
                } else {
                    context.getString(
                        R.string.batch_change_bid_history_type_suggest_effect,
                        baselineStr,
                        if (factor > BigDecimal.ZERO) {
                            context.getString(R.string.batch_change_bid_option_percentage_increase)
                        } else {
                            context.getString(R.string.batch_change_bid_option_percentage_decrease)
                        },
                        factor.abs().toTsString()
                    )
                }
            }
            else -> {
                "unknown"
            }
        }

        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_range).text = helper.itemView.context.getString(
            if (item.updateRange == 1) {
                R.string.batch_change_bid_history_range_group
            } else {
                R.string.batch_change_bid_history_range_filtered
            }
        )

        // 1.执行成功，显示成功标的个数
        // 2.执行失败，红色
        val (color, state) = when(item.processState) {
            // Success shows the affected item count, formatted with formatInt, in the normal dark
            // text colour.
            1 -> {
                Pair(
                    R.color.black_394043,
                    helper.itemView.context.getString(
                        R.string.batch_change_bid_history_state_succeed,
                        formatInt(item.affectItems)
                    )
                )
            }

            // A failure shows fixed failure text in the error red; no count is shown.
            2 -> {
                Pair(
                    R.color.red_error,
                    helper.itemView.context.getString(R.string.batch_change_bid_history_state_failed)
                )
            }

            else -> {
                // Any other processState is shown as in progress, in the orange accent colour.
                Pair(
                    R.color.orange_accent,
                    helper.itemView.context.getString(R.string.batch_change_bid_history_state_in_progress)
                )
            }
        }

        // The colour is resolved from its resource id against the row's context before it is
        // applied.
        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_state)
            .setTextColor(ContextCompat.getColor(helper.itemView.context, color))
        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_state).text = state

        helper.itemView.findViewById<TextView>(R.id.item_bcb_history_tv_operator).text = item.operatorName
    }
}
