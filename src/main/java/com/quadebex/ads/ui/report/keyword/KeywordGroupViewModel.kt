/*
 * Keeps the report state across configuration changes: the campaign and group passed in, plus the
 * observable date range, sort order and search flags.
 */
package com.quadebex.ads.ui.report.keyword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import app.ads.ui.DateRange

class KeywordGroupViewModel : ViewModel() {

    lateinit var campaignInfo: SpCampaignSummaryVo
    lateinit var groupInfo: SpGroupInfoVo

    //日期区间，初始为近14天
    val dateRange = MutableLiveData<DateRange>()

    //排序
    val sortOrder = MutableLiveData<String>()

    //同步查询文本框状态
    var searching = false

    //为true时禁用日期与排序的选择
    val searchActive = MutableLiveData<Boolean>()

}
