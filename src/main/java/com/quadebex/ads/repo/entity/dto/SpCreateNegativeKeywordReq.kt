/*
 * Holds only the keyword text and match type, both mutable and non-null.
 */
package com.quadebex.ads.repo.entity.dto

data class SpCreateNegativeKeywordReq(
    var keywordText: String,
    var matchType: String
)
