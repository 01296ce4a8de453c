/*
 * Submits the adapter's current items as new targets for the activity's campaign and ad group, and
 * returns the service response.
 */
package app.report.click

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.ui.report.target.CreateTargetActivity

suspend fun initPageCoroutine(activity: CreateTargetActivity): Response<Int> {
    return AdsQueries.service.createTargets(
        activity.campaignId,
        activity.groupId,
        activity.adapter.data
    )
}
