/*
 * Fills SbCreateKeywordActivity's routed fields from its launch Intent; a target of any other type
 * fails the cast with ClassCastException.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SbCreateKeywordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SbCreateKeywordActivity
        // If the extra is missing, getLongExtra returns the current field value, so the id stays
        // 0.
        substitute.campaignId = substitute.intent.getLongExtra("campaignId", substitute.campaignId)
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
        // keywords is assigned only when the extra is present; otherwise the lateinit field stays
        // unset.
        substitute.intent.getSerializableExtra("keywords")?.let {
            substitute.keywords = it as ArrayList<String>
        }
    }
}
