/*
 * Holds keyword counts for each state, plus maxLimit and availableCapacity, as Int fields that
 * start at 0. equals and hashCode compare all seven fields. Because Int values go straight into
 * the hash, an instance whose fields are all zero hashes to 0.
 */
package com.quadebex.ads.repo.entity.vo

class SbKeywordCountVo {
    val draft: Int = 0
    val enabled: Int = 0
    val paused: Int = 0
    val pending: Int = 0
    val archived: Int = 0
    val maxLimit: Int = 0
    val availableCapacity: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbKeywordCountVo) return false

        if (draft != other.draft) return false
        if (enabled != other.enabled) return false
        if (paused != other.paused) return false
        if (pending != other.pending) return false
        if (archived != other.archived) return false
        if (maxLimit != other.maxLimit) return false
        if (availableCapacity != other.availableCapacity) return false

        return true
    }

    /**
     * The fields feed the hash as raw Ints. For example, draft=1 with the rest 0 gives 31^6, which
     * wraps past Int.MAX_VALUE to 887503681.
     */
    override fun hashCode(): Int {
        var result = draft
        result = 31 * result + enabled
        result = 31 * result + paused
        result = 31 * result + pending
        result = 31 * result + archived
        result = 31 * result + maxLimit
        result = 31 * result + availableCapacity
        return result
    }

    override fun toString(): String {
        return "SbKeywordCountVo(draft=$draft, enabled=$enabled, paused=$paused, pending=$pending, archived=$archived, maxLimit=$maxLimit, availableCapacity=$availableCapacity)"
    }
}
