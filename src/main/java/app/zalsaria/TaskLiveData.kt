@file:JvmName("TaskLiveData")

package app.zalsaria

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity
import com.quadebex.ads.util.ui.requestAsLiveData
import state.ScanState

// The task classes as LiveData requests, for the Java listeners (Java cannot write the suspend
// block that requestAsLiveData takes).

fun FinalSubmitBid.asLiveData(owner: LifecycleOwner): LiveData<ScanState<Int>> = owner.requestAsLiveData { run() }

fun EditGroupDefaultBid.asLiveData(viewModel: ViewModel): LiveData<ScanState<Boolean>> = viewModel.requestAsLiveData { run() }

fun UpdateTargetsRequest.asLiveData(viewModel: ViewModel): LiveData<ScanState<Int>> = viewModel.requestAsLiveData { run() }

/** The SP negative keywords of the adapter's rows, created in the group (ClickHandler's submit). */
fun addNegativeKeywordsAsLiveData(
    owner: LifecycleOwner,
    campaignInfo: SpCampaignSummaryVo,
    groupInfo: SpGroupInfoVo,
    adapter: AddNegativeKeywordActivity.NegativeKeywordAdapter,
): LiveData<ScanState<Int>> = owner.requestAsLiveData { addNegativeKeywords(campaignInfo, groupInfo, adapter) }
