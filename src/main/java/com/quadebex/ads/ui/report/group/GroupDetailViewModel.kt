/*
 * Holds the group, campaign summary and date range that GroupDetailActivity assigns in initPage;
 * reading any of them before that throws UninitializedPropertyAccessException.
 */
package com.quadebex.ads.ui.report.group

import androidx.lifecycle.ViewModel
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

class GroupDetailViewModel : ViewModel() {
    lateinit var groupInfo: SpGroupInfoVo
    lateinit var campaignSummary: SpCampaignSummaryVo
    lateinit var dateRange: DateRange
}
