/*
 * Updates a campaign's daily budget through the shared budget call, using the id of the given Sb
 * summary.
 */
package app.report.campaign

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

suspend fun SbUpdateBudgetCoroutine(
    campaignSummary: SbCampaignSummaryVo,
    dailyBudget: java.math.BigDecimal
) = AdsQueries.updateCampaignBudget(
    campaignSummary.id,
    dailyBudget
)
