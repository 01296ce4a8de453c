/*
 * Holds the keyword text and match type, with an optional bid that may be null.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SpCreateGroupBiddableKeywordReq(
    var keywordText: String,
    var matchType: String,
    var bid: BigDecimal?,
)
