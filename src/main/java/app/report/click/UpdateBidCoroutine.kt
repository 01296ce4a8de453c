package app.report.click

import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.ui.report.target.TargetReportFragment
import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import java.math.BigDecimal

suspend fun updateBidCoroutine(fragment: TargetReportFragment, targetId: Long, newBid: BigDecimal): Response<Int> {
    // Campaign and ad group ids come from the report's view model; the state is left null, so the
    // target keeps its own and only the bid changes.
    val campaignId = fragment.viewModel.campaignInfo.id
    val adGroupId = fragment.viewModel.groupInfo.groupId
    val request = listOf(
        SpUpdateGroupTargetReq(
            campaignId,
            adGroupId,
            targetId,
            null,
            newBid
        )
    )
    return AdsQueries.updateGroupTargets(request)
}
