/*
 * Extension-call forms of FormatUtils, plus the profile check; each function forwards at once to
 * FormatUtils or AppPrefs with fixed extra arguments.
 */
package common

import app.ads.ui.FormatUtils
import prefs.AppPrefs
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import java.math.BigDecimal

/** The selected ads profile; throws when none is selected. */
fun requireAdsProfile(): AdsProfileVo = checkNotNull(AppPrefs.defaultProfile)

fun Long.formatLong(): String = FormatUtils.formatLong(this)

fun Int.formatInt(): String = FormatUtils.formatInt(this)

fun BigDecimal.formatAmount(compactFraction: Boolean = false): String = FormatUtils.formatAmount(this, compactFraction)

/**
 * Passes the same false and 1 as amountFormat below, so the two names give equal text.
 */
fun BigDecimal.formatAmountDefaults(): String = FormatUtils.formatAmountDefaults(this, false, 1)

fun BigDecimal.amountFormat(): String = FormatUtils.formatAmountDefaults(this, false, 1)

fun String.reformatDate(): String = FormatUtils.reformatDateDefaults(this, null, null, 3)
