package app.report.click

import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.ui.report.target.TargetReportFragment
import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import java.math.BigDecimal

suspend fun updateBidCoroutine(fragment: TargetReportFragment, targetId: Long, newBid: BigDecimal): Response<Int> {
    // Campaign and ad group ids come from the first and second selected accounts, and the target
    // is set enabled with the new bid.
    val campaignId = fragment.viewModel.campaignInfo.id
    val adGroupId = fragment.viewModel.groupInfo.groupId
    val request = listOf(
        SpUpdateGroupTargetReq(
            campaignId,
            adGroupId,
            targetId,
            "enabled",
            newBid
        )
    )
    return AdsQueries.updateGroupTargets(request)
}
