/*
 * Runs when ARouter injects into BatchUpdateHistoryActivity: it fetches the SerializationService,
 * then copies the "sbCampaignInfo" and "adGroup" parcelable extras from the intent into the
 * activity's fields.
 */
package com.quadebex.ads.ui.report.batch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

class `BatchUpdateHistoryActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a BatchUpdateHistoryActivity; any other object fails this cast with
        // ClassCastException.
        val substitute = target as BatchUpdateHistoryActivity
        // An absent extra yields null, which fits the fields being declared required = false.
        substitute.sbCampaignInfo = substitute.intent.getParcelableExtra<SbCampaignSummaryVo?>("sbCampaignInfo")
        substitute.adGroup = substitute.intent.getParcelableExtra<SpGroupInfoVo?>("adGroup")
    }
}
