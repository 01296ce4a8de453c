/*
 * Sends a one-element JSON array that pairs the current ads profile's id with the new daily budget
 * to the profile budget update endpoint.
 */
package app.report.campaign

import ads.api.AdsQueries
import app.ads.ui.requireAdsProfile
import app.util.jsonArrayToRequestBody
import org.json.JSONArray
import java.math.BigDecimal

suspend fun ProfileDailyBudgetCoroutine(
    dailyBudget: BigDecimal
) = AdsQueries.service
        .updateProfileDailyBudget(JSONArray(listOf(mapOf(
                "profileId" to requireAdsProfile().profileId,
                "dailyBudget" to dailyBudget))).jsonArrayToRequestBody())
