/*
 * Updates one Sp campaign's daily budget by sending a single-element JSON array of its id and the
 * amount, instead of going through updateCampaignBudget as the Sb path does.
 */
package app.report.campaign

import ads.api.AdsQueries
import app.util.jsonArrayToRequestBody
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import org.json.JSONArray

suspend fun SpUpdateBudgetCoroutine(
    campaignSummary: SpCampaignSummaryVo,
    dailyBudget: java.math.BigDecimal) =
    AdsQueries.service
        .updateCampaignDailyBudget(JSONArray(listOf(mapOf(
            "campaignId" to campaignSummary.id,
            "dailyBudget" to dailyBudget))).jsonArrayToRequestBody())
