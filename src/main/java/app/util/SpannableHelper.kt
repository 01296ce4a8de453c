package app.util

import android.text.SpannableStringBuilder

object SpannableHelper {
    /**
     * Appends text to builder with span over it (from start to the new end, with flags) and
     * returns a new empty StringBuilder for the plain text that follows.
     */
    @JvmStatic
    fun appendSpan(builder: SpannableStringBuilder, text: CharSequence, span: Any, start: Int, flags: Int): StringBuilder {
        builder.append(text)
        builder.setSpan(span, start, builder.length, flags)
        return StringBuilder()
    }
}
