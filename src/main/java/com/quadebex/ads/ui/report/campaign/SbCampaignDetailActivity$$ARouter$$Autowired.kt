package com.quadebex.ads.ui.report.campaign

import app.ads.ui.DateRange
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

/**
 * ARouter finds this injector by the name "<Activity>$$ARouter$$Autowired", so the class name must
 * keep that form.
 */
class `SbCampaignDetailActivity$$ARouter$$Autowired`: ISyringe {

    override fun inject(target: Any) {
        // Throws ClassCastException if this injector is ever called for any other target type.
        val substitute = target as SbCampaignDetailActivity
        // Both are required: a missing extra leaves the lateinit field unset, and the screen
        // fails when it first reads it, as it would without injection.
        substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")?.let { substitute.sbCampaignInfo = it }
        substitute.intent.getParcelableExtra<DateRange>("dateRange")?.let { substitute.dateRange = it }
    }
}
