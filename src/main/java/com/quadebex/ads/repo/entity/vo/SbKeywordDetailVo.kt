/*
 * Describes one keyword: its ids, text, match type, state, bid and searchTerms, plus a nested
 * SbDetailIndexVo of metrics and a list of daily entries. As in the other value classes,
 * properties start at 0 or unset, and equals, hashCode and toString read all of them, so each
 * lateinit field must be filled first.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

class SbKeywordDetailVo {

    val keywordId: Long = 0L
    val campaignId: Long = 0L
    val groupId: Long = 0L
    lateinit var keywordText: String
        private set
    lateinit var matchType: String
        private set
    lateinit var state: String
        private set
    lateinit var bid: BigDecimal
        private set
    val searchTerms: Int = 0
    /**
     * Equality and hashing here pass on to SbDetailIndexVo, so the index must have its own
     * lateinit fields set as well.
     */
    lateinit var index: SbDetailIndexVo
        private set
    lateinit var daily: List<SpDailyEventsVo>
        private set


    /**
     * bid uses BigDecimal equality, so 0.5 and 0.50 differ. daily uses List equality, which
     * compares elements in order, so the same entries in a different order make the objects
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbKeywordDetailVo) return false

        if (keywordId != other.keywordId) return false
        if (campaignId != other.campaignId) return false
        if (groupId != other.groupId) return false
        if (keywordText != other.keywordText) return false
        if (matchType != other.matchType) return false
        if (state != other.state) return false
        if (bid != other.bid) return false
        if (searchTerms != other.searchTerms) return false
        if (index != other.index) return false
        if (daily != other.daily) return false

        return true
    }

    /**
     * searchTerms is an Int and goes into the hash directly. The nested index and the daily list
     * add their own hashCode results.
     */
    override fun hashCode(): Int {
        var result = keywordId.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + keywordText.hashCode()
        result = 31 * result + matchType.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + bid.hashCode()
        result = 31 * result + searchTerms
        result = 31 * result + index.hashCode()
        result = 31 * result + daily.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbKeywordDetailVo(keywordId=$keywordId, campaignId=$campaignId, groupId=$groupId, keywordText=$keywordText, matchType=$matchType, state=$state, bid=$bid, searchTerms=$searchTerms, index=$index, daily=$daily)"
    }


}
