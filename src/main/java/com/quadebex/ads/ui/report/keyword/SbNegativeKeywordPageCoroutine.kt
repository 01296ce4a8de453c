package com.quadebex.ads.ui.report.keyword

import network.ApiRepository

suspend fun SbNegativeKeywordActivity.SbNegativeKeywordPageCoroutine(
    currPage: Int,
    pageSize: Int,
) = run {
    val groupId = campaignInfo.groupId
    val matchType = selectedMatchType
    // Only enabled negative keywords for the selected match type are requested; the state filter
    // is fixed.
    ApiRepository.api.listSbNegativeKeyword(
        ApiRepository.withPage(
            mapOf(
                "groupId" to groupId,
                "matchType" to matchType,
                "state" to "enabled",
            ),
            currPage,
            pageSize,
        ),
    )
}
