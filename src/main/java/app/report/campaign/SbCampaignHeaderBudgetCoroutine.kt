/*
 * Updates the daily budget of the campaign shown in the Sb campaign detail activity, found by its
 * id.
 */
package app.report.campaign

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity
import java.math.BigDecimal

suspend fun SbCampaignHeaderBudgetCoroutine(
    activity: SbCampaignDetailActivity,
    dailyBudget: BigDecimal
) = AdsQueries.updateCampaignBudget(
    activity.sbCampaignInfo.id,
    dailyBudget
)
