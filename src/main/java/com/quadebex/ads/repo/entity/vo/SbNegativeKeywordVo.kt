/*
 * Holds one negative keyword: an id, keyword text, match type and state. equals and hashCode use
 * all four fields in the same order. The three lateinit strings must be set before comparing,
 * hashing or printing an instance, or the read throws.
 */
package com.quadebex.ads.repo.entity.vo

class SbNegativeKeywordVo {
    val id: Long = 0L
    lateinit var keywordText: String
        private set
    lateinit var matchType: String
        private set
    lateinit var state: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbNegativeKeywordVo) return false

        if (id != other.id) return false
        if (keywordText != other.keywordText) return false
        if (matchType != other.matchType) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. For example, id=1 hashes to 1 and
     * then becomes 31 before keywordText is added.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + keywordText.hashCode()
        result = 31 * result + matchType.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbNegativeKeywordVo(id=$id, keywordText=$keywordText, matchType=$matchType, state=$state)"
    }
}
