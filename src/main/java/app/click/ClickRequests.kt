package app.click

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import java.math.BigDecimal
import kotlin.coroutines.Continuation

// ClickHandler's requests as suspend blocks that it builds with `new X(..., null)`; each runs the
// suspend function of the same job. The trailing Continuation is unused.

/** The profile's new daily budget (app.report.campaign.ProfileDailyBudgetCoroutine). */
class ProfileDailyBudgetCoroutine(
    private val dailyBudget: BigDecimal,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = app.report.campaign.ProfileDailyBudgetCoroutine(dailyBudget)
}

/** The adapter's negative keywords for the group (app.zalsaria.addNegativeKeywords). */
class AddNegativeKeywordCoroutine(
    private val campaignInfo: SpCampaignSummaryVo,
    private val groupInfo: SpGroupInfoVo,
    private val adapter: AddNegativeKeywordActivity.NegativeKeywordAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = app.zalsaria.addNegativeKeywords(campaignInfo, groupInfo, adapter)
}
