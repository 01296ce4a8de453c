package app.ads.ui

import android.content.Context

// Receiver forms of the label helpers (AdsUiFunctions.kt holds the call forms).

fun DateRange.formatRangeLabel(context: Context): String = DateRangeLabel.formatRangeLabel(this, context)

fun Context.getSortModeLabel(mode: String): String = SortLabelKt.getSortModeLabel(this, mode)
