package app.ads.ui

import android.app.Activity
import android.content.Context
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import java.math.BigDecimal

// The Kotlin forms of the helpers in SearchWebKt, SortLabelKt, DateRangeLabel and FormatUtils
// (Java file facades), which Kotlin files import as package functions.

/** The selected ads profile; throws when none is selected. */
fun requireAdsProfile(): AdsProfileVo = SearchWebKt.requireAdsProfile()

fun requireDefaultProfile(): AdsProfileVo = SearchWebKt.requireAdsProfile()

fun buildSearchUrl(queryText: String): String = SearchWebKt.buildSearchUrl(queryText)

fun openSearchWeb(activity: Activity, queryText: String) = SearchWebKt.openSearchWeb(activity, queryText)

fun getSortModeLabel(context: Context, mode: String): String = SortLabelKt.getSortModeLabel(context, mode)

fun formatRangeLabel(range: DateRange, context: Context): String = DateRangeLabel.formatRangeLabel(range, context)

fun BigDecimal.formatAmountDefaults(): String = FormatUtils.formatAmount(this, false)
