/*
 * Copies the route extras into a SbKeywordDetailActivity. Each parcelable is assigned only when
 * present, so a missing one leaves its lateinit property unset.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import app.ads.ui.DateRange

// Injects the route extras into SbKeywordDetailActivity's @Autowired properties
class `SbKeywordDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as SbKeywordDetailActivity
        substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")?.let {
            substitute.sbCampaignInfo = it
        }
        // getLongExtra falls back to the current keywordId, which is 0 unless already set.
        substitute.keywordId = substitute.intent.getLongExtra("id", substitute.keywordId)
        substitute.intent.getParcelableExtra<DateRange>("dateRange")?.let {
            substitute.dateRange = it
        }
    }
}
