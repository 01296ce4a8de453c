package app.migration

/**
 * The migration state MigrationInfoLines prints: the primary entry, the one under migration if
 * any, and overrides per business id.
 */
class KeywordSearchTermRangeCallback(
    val primary: MigrationInfo,
    val migration: MigrationInfo?,
    val overrides: Map<String, MigrationInfo>,
)

/** One entry of the migration state, shown by its label. */
class MigrationInfo(val label: String)
