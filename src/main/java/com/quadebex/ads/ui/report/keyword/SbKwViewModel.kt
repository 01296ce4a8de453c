/*
 * Holds the activity-scoped report state: filter text, selection flag, date range, a loaded flag
 * and the campaign, which must be assigned first.
 */
package com.quadebex.ads.ui.report.keyword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import app.ads.ui.DateRange

class SbKwViewModel : ViewModel() {
    val filterQuery = MutableLiveData<String>()
    val selectionEnabled = MutableLiveData<Boolean>()

    val loadState = MutableLiveData<DateRange>()
    var loaded = false
    lateinit var campaignInfo: SbCampaignSummaryVo
}
