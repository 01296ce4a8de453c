package common

import android.content.Context
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.FormatUtils
import app.ads.ui.SearchWebKt
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import java.math.BigDecimal

// The call forms of the formatting helpers (AdsFormats.kt holds the extension forms).

/** The date text src, read with inPattern and written with outPattern. */
fun reformatDate(src: String, inPattern: String, outPattern: String): String =
    FormatUtils.reformatDate(src, inPattern, outPattern)

@JvmName("reformatDateWith")
fun String.reformatDate(inPattern: String, outPattern: String): String =
    FormatUtils.reformatDate(this, inPattern, outPattern)

/** yyyy-MM-dd as yyyy/MM/dd. */
fun String.reformatDateDefaults(): String = FormatUtils.reformatDateDefaults(this, null, null, 3)

fun formatInt(value: Int): String = FormatUtils.formatInt(value)

fun formatLong(value: Long): String = FormatUtils.formatLong(value)

fun formatAmount(value: BigDecimal, compactFraction: Boolean): String = FormatUtils.formatAmount(value, compactFraction)

/** An amount as the history texts show it: the default amount format. */
fun BigDecimal.toTsString(): String = FormatUtils.formatAmount(this, false)

fun formatRangeLabel(range: DateRange, context: Context): String = DateRangeLabel.formatRangeLabel(range, context)

/** The selected ads profile; throws when none is selected. */
fun requireDefaultProfile(): AdsProfileVo = SearchWebKt.requireAdsProfile()

/** yyyy-MM-dd as yyyy/MM/dd. */
@JvmName("reformatDateDefaultsOf")
fun reformatDateDefaults(src: String): String = FormatUtils.reformatDateDefaults(src, null, null, 3)

fun formatAmountDefaults(value: BigDecimal): String = FormatUtils.formatAmountDefaults(value, false, 1)
