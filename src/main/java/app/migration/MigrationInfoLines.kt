/*
 * Builds a string array with the primary label first, then an optional "under-migration:" line,
 * then one "@key:label" line per override in iteration order.
 */
package app.migration

class MigrationInfoLines(
    private val info: KeywordSearchTermRangeCallback
) : () -> Array<String> {

    override fun invoke(): Array<String> {
        val lines = mutableListOf<String>()
        lines.add(info.primary.label)

        info.migration?.let { lines.add("under-migration:" + it.label) }
        info.overrides.forEach { (bizPid, mi) -> lines.add("@$bizPid:" + mi.label) }
        return lines.toTypedArray()
    }
}
