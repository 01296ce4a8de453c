package app.text

/**
 * A [Sequence] of the index ranges of [input] that lie between the matches found by [finder],
 * beginning at [startIndex]; a positive [limit] caps the number of ranges.
 */
internal class RegexFindSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1: not computed yet, 0: exhausted, 1: nextRange is ready
        var nextState = -1
        var rangeStart = startIndex.coerceIn(0, input.length)
        var nextIndex = rangeStart
        var nextRange: IntRange? = null
        var count = 0

        private fun computeNext() {
            // A negative nextIndex means the trailing range was already produced, so the sequence
            // ends here.
            if (nextIndex < 0) {
                nextState = 0
                nextRange = null
                return
            }

            // check first, so we don't call `finder` when over the limit
            if (limit > 0 && ++count >= limit || nextIndex > input.length) {
                // With limit 2, the second call reaches count 2 and returns the rest of input
                // without searching. An empty match at the end pushes nextIndex past input.length,
                // giving an empty final range.
                nextRange = rangeStart..input.lastIndex
                nextIndex = -1
            } else {
                val matchOrFalse = finder(input, nextIndex)
                if (matchOrFalse == null) {
                    nextRange = rangeStart..input.lastIndex
                    nextIndex = -1
                } else {
                    val (index, length) = matchOrFalse
                    // The range stops just before the match, e.g. a match at 3 from start 0 gives
                    // 0..2.
                    nextRange = rangeStart until index
                    rangeStart = index + length
                    // an empty match must not be found again at the same place
                    nextIndex = rangeStart + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1) computeNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextRange as IntRange
            nextRange = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) computeNext()
            return nextState == 1
        }
    }
}
