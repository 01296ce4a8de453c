/*
 * Holds the report screen's state across configuration changes for the activity and its pages.
 */
package com.quadebex.ads.ui.report.target

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import app.ads.ui.DateRange

class TargetGroupViewModel : ViewModel() {
    /**
     * Set by the activity from intent extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignInfo: SpCampaignSummaryVo
    lateinit var groupInfo: SpGroupInfoVo
    var searchMode = false
    val dateRangeLiveData = MutableLiveData<DateRange>()
    val sortOrderLiveData = MutableLiveData<String>()
    val busy = MutableLiveData<Boolean>()
}
