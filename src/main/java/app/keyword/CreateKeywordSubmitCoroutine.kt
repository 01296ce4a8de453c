package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity

/**
 * Campaign and group ids are read from the activity at call time.
 */
suspend fun submitCreateKeywords(
    activity: CreateKeywordActivity,
    keywordHolder: CreateKeywordActivity.KeywordAdapter
): Any? = AdsQueries.api.createKeywords(
    adCampaignId = activity.campaignId,
    adGroupId = activity.groupId,
    keywords = keywordHolder.data
)
