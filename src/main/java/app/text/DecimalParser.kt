package app.text

import java.math.BigDecimal

/** Reads numbers typed into text fields. */
object DecimalParser {
    /** The number in the text (surrounding blanks ignored), or null when it is not a number. */
    @JvmStatic
    fun parse(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()
}
