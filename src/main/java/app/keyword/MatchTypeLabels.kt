package app.keyword

import android.content.Context
import com.quadebex.amzad.cn.R
import java.util.Locale

/** The label of a keyword match type; unknown types get an empty label. */
fun matchTypeLabel(context: Context, matchType: String): String = when (matchType.lowercase(Locale.US)) {
    "exact" -> context.getString(R.string.keyword_match_type_exact)
    "phrase" -> context.getString(R.string.keyword_match_type_phrase)
    "broad" -> context.getString(R.string.keyword_match_type_broad)
    else -> ""
}
