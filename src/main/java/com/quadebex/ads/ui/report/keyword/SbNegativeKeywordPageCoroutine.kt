/*
 * Requests one page of enabled negative keywords for the campaign's neMainGroupId, narrowed by the
 * activity's selected match type when there is one.
 */
package com.quadebex.ads.ui.report.keyword

import ads.api.AdsQueries

suspend fun SbNegativeKeywordActivity.SbNegativeKeywordPageCoroutine(
    currPage: Int,
    pageSize: Int,
) = run {
    val groupId = sbCampaignInfo.neMainGroupId
    val matchType = selectedMatchType
    // A null group id or match type is removed by filterValues before withPaging adds the paging
    // fields.
    AdsQueries.service.listNegativeKeywords(
        AdsQueries.withPaging(
            mapOf(
                "groupId" to groupId,
                "matchType" to matchType,
                "state" to "enabled",
            ).filterValues { it != null },
            currPage,
            pageSize,
        ),
    )
}
