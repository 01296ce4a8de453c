package actions

import android.app.Activity
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

// What the report pages do with the selected search terms once the group chooser (request 2001)
// returns another group: they go to that group as DateRangeMapper.exportSearchTerms sends them.

fun Activity.addNegativeTargets(campaignId: Long, adGroupId: Long, matchType: Int, targets: List<String>) =
    DateRangeMapper.exportSearchTerms(this, campaignId, adGroupId, matchType, targets)

fun Activity.addNegativeKeywords(campaignId: Long, groupId: Long, neGroupType: Int, queryTexts: List<String>) =
    DateRangeMapper.exportSearchTerms(this, campaignId, groupId, neGroupType, queryTexts)

fun Activity.submitSearchTerms(campaignId: Long, groupId: Long, neGroupType: Int, queryTexts: List<String>) =
    DateRangeMapper.exportSearchTerms(this, campaignId, groupId, neGroupType, queryTexts)

fun Activity.applyGroupSelection(campaignId: Long, groupId: Long, neGroupType: Int, queries: List<String>) =
    DateRangeMapper.exportSearchTerms(this, campaignId, groupId, neGroupType, queries)

/** SB negative keywords for the queries: the SB negative-keyword creation screen (request 3001). */
fun Activity.showNegativeKeywordDialog(campaignInfo: SbCampaignSummaryVo, queries: List<String>) =
    DateRangeMapper.openSearchTermDetail(this, campaignInfo, queries)
