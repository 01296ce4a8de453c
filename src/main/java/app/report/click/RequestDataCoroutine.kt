/*
 * Fetches one page of negative targets for the activity's ad group, filtered by the activity's
 * label.
 */
package app.report.click

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SpNegativeTargetVo
import app.util.mapParams
import com.quadebex.ads.ui.report.target.NegativeTargetListActivity

suspend fun requestDataCoroutine(activity: NegativeTargetListActivity, page: Int, pageLen: Int): Response<PagedObject<SpNegativeTargetVo>> {
    return AdsQueries.service.listNegativeTargets(
        mapParams(
            "groupId" to activity.groupId,
            "state" to activity.label,
            "currPage" to page,
            "pageSize" to pageLen
        )
    )
}
