/*
 * Sends the keywords held in the adapter to the create-keywords service, scoped by the activity's
 * campaign and group ids.
 */
package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity

suspend fun submitCreateKeywords(
    activity: CreateKeywordActivity,
    keywordHolder: CreateKeywordActivity.KeywordAdapter
): Response<Int> = AdsQueries.service.createBiddableKeywords(
    activity.campaignId,
    activity.groupId,
    keywordHolder.data
)
