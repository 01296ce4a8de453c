package util

/** A missing count counts as zero. */
fun Int?.orZero(): Int = this ?: 0
