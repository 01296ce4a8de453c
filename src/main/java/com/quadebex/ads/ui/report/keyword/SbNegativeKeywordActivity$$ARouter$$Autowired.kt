/*
 * Sets SbNegativeKeywordActivity's SB campaign from the intent's "sbCampaignInfo" extra when the
 * router injects it.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

class `SbNegativeKeywordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SbNegativeKeywordActivity
        // If the extra is missing, sbCampaignInfo stays uninitialized and the first page request
        // throws UninitializedPropertyAccessException.
        substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")?.let {
            // The let skips the assignment when the extra is null, because the non-null field
            // cannot hold null.
            substitute.sbCampaignInfo = it
        }
    }
}
