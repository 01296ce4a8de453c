/*
 * Each function wraps one campaign-level update coroutine in requestAsLiveData on the given owner,
 * view model or activity. Callers then observe a LiveData of ScanState and never build the suspend
 * block themselves. The SB budget, header budget and bid-strategy calls report a Boolean, while
 * the SP budget and profile daily-budget calls report an Int.
 */
package app.report.campaign

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.dto.SpUpdateBidStrategyReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity
import com.quadebex.ads.util.ui.requestAsLiveData
import state.ScanState
import java.math.BigDecimal

// The requests of this package started as LiveData, for the Java listeners (Java cannot build the
// suspend blocks requestAsLiveData takes).

/** The bidding request run in the view model's scope. */
fun requestInViewModel(viewModel: ViewModel, campaignUpdate: SpUpdateBidStrategyReq): LiveData<ScanState<Boolean>> =
    viewModel.requestAsLiveData { UpdateBiddingCoroutine(campaignUpdate) }

/**
 * The campaign summary and the new daily budget go to SbUpdateBudgetCoroutine unchanged.
 */
fun requestSbUpdateBudget(owner: LifecycleOwner, campaignSummary: SbCampaignSummaryVo, dailyBudget: BigDecimal): LiveData<ScanState<Boolean>> =
    owner.requestAsLiveData { SbUpdateBudgetCoroutine(campaignSummary, dailyBudget) }

fun requestSpUpdateBudget(owner: LifecycleOwner, campaignSummary: SpCampaignSummaryVo, dailyBudget: BigDecimal): LiveData<ScanState<Int>> =
    owner.requestAsLiveData { SpUpdateBudgetCoroutine(campaignSummary, dailyBudget) }

/**
 * Unlike the owner-based budget calls, this one passes the activity itself on to
 * SbCampaignHeaderBudgetCoroutine along with the budget.
 */
fun requestHeaderBudget(activity: SbCampaignDetailActivity, dailyBudget: BigDecimal): LiveData<ScanState<Boolean>> =
    activity.requestAsLiveData { SbCampaignHeaderBudgetCoroutine(activity, dailyBudget) }

/**
 * A null bidMultiplier is allowed and is passed through as it is.
 */
fun requestSubmitBidStrategy(activity: SbCampaignDetailActivity, bidMultiplier: Int?): LiveData<ScanState<Boolean>> =
    activity.requestAsLiveData { SbCampaignSubmitBidStrategyCoroutine(activity, bidMultiplier) }

fun requestProfileDailyBudget(owner: LifecycleOwner, dailyBudget: BigDecimal): LiveData<ScanState<Int>> =
    owner.requestAsLiveData { ProfileDailyBudgetCoroutine(dailyBudget) }
