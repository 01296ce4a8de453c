package ext

import app.util.isSecondDigitOne
import app.util.isSecondDigitTwo

/**
 * Whether an SP group type (neGroupType, e.g. 113) is an auto (second digit 1) or a manual (second
 * digit 2) group; only those groups offer the batch bid change.
 */
fun isAutoOrManual(neGroupType: Int): Boolean = neGroupType.isSecondDigitOne() || neGroupType.isSecondDigitTwo()
