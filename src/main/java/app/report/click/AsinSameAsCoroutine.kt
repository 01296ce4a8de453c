/*
 * Sends the adapter's items to the service as negative targets of type "asinSameAs" for the
 * activity's campaign and ad group.
 */
package app.report.click

import com.quadebex.ads.repo.entity.dto.SpTargetExpressionReq
import com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity
import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response

suspend fun createTargetAsinSameAsCoroutine(
    activity: CreateNegativeTargetActivity,
    adapter: CreateNegativeTargetActivity.NegativeTargetAdapter
): Response<Int> {
    // Each item becomes its own one-element expression list, so three items give three lists.
    val requests = adapter.data.map { target ->
        listOf(
            SpTargetExpressionReq(
                "asinSameAs",
                target
            )
        )
    }
    return AdsQueries.service.createNegativeTargets(activity.campaignId, activity.groupId, requests)
}
