/*
 * Suspends on the service call that creates negative keywords for the campaign's id and the
 * group's groupId, using the adapter's data as the keyword list.
 */
package app.zalsaria

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity

suspend fun addNegativeKeywords(campaignInfo: SpCampaignSummaryVo, groupInfo: SpGroupInfoVo,
                      callback: AddNegativeKeywordActivity.NegativeKeywordAdapter) = AdsQueries.service
    .createNegativeKeywords(campaignInfo.id, groupInfo.groupId, callback.data)
