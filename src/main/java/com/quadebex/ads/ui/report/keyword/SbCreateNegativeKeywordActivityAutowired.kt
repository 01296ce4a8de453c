/*
 * Fills SbCreateNegativeKeywordActivity's lateinit fields from its launch Intent; a target of
 * another type fails the cast with ClassCastException.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

class `SbCreateNegativeKeywordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SbCreateNegativeKeywordActivity
        // Reads sbCampaignInfo as a Parcelable; if the extra is missing, the field stays unset and
        // initPage fails when it reads it.
        substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")?.let {
            substitute.sbCampaignInfo = it
        }
        // keywords is read as a Serializable and cast to ArrayList<String>; if the extra is
        // absent, the field is left unset.
        substitute.intent.getSerializableExtra("keywords")?.let {
            substitute.keywords = it as ArrayList<String>
        }
    }
}
