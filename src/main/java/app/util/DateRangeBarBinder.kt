package app.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.ads.ui.FormatUtils
import com.quadebex.ads.repo.entity.vo.SbDetailIndexVo
import com.quadebex.ads.repo.entity.vo.SpDetailIndexVo
import com.quadebex.amzad.cn.R
import java.math.BigDecimal

/** The "major data" panel of the report detail screens. */
object DateRangeBarBinder {

    /**
     * Fills [view] (a ViewGroup) with one "label value" row per metric of [index]: an
     * SpDetailIndexVo, an SbDetailIndexVo or a list holding one. With [showFunnel] the rows start
     * with the funnel impressions, clicks, CTR, orders and conversion rate; cost, sales, CPC, ACoS
     * and ROAS follow. Any other index leaves the panel empty.
     */
    @JvmStatic
    fun bind(view: View, fragmentManager: FragmentManager, index: Any?, showFunnel: Boolean) {
        val metrics = when (val vo = if (index is List<*>) index.firstOrNull() else index) {
            is SpDetailIndexVo -> Metrics(vo.impressions, vo.clicks, vo.ctr, vo.order, vo.conversionRate, vo.cost, vo.sales, vo.cpc, vo.acos, vo.roas)
            is SbDetailIndexVo -> Metrics(vo.impressions, vo.clicks, vo.ctr, vo.order, vo.conversionRate, vo.cost, vo.sales, vo.cpc, vo.acos, vo.roas)
            else -> null
        }
        val panel = view as ViewGroup
        panel.removeAllViews()
        if (metrics == null) return
        val rows = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
        fun row(@StringRes label: Int, value: String) {
            rows.addView(TextView(view.context).apply { text = view.context.getString(label) + " " + value })
        }
        if (showFunnel) {
            row(R.string.app_term_impression, FormatUtils.formatLong(metrics.impressions))
            row(R.string.app_term_click, FormatUtils.formatLong(metrics.clicks))
            row(R.string.custom_analyze_expression_ctr, FormatUtils.formatPercent(metrics.ctr))
            row(R.string.custom_analyze_expression_conversion, FormatUtils.formatLong(metrics.order))
            row(R.string.app_term_conversion_rate, FormatUtils.formatPercent(metrics.conversionRate))
        }
        row(R.string.app_term_cost, FormatUtils.formatAmount(metrics.cost, false))
        row(R.string.app_term_sales, FormatUtils.formatAmount(metrics.sales, false))
        row(R.string.app_term_cpc, FormatUtils.formatAmount(metrics.cpc, false))
        row(R.string.app_term_acos, FormatUtils.formatPercent(metrics.acos))
        row(R.string.app_term_roas, FormatUtils.formatAmount(metrics.roas, true))
        panel.addView(rows)
    }

    private class Metrics(
        val impressions: Long, val clicks: Long, val ctr: BigDecimal, val order: Long, val conversionRate: BigDecimal,
        val cost: BigDecimal, val sales: BigDecimal, val cpc: BigDecimal, val acos: BigDecimal, val roas: BigDecimal,
    )
}
