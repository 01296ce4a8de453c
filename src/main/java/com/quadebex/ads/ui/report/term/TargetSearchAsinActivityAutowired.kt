/*
 * Copies launch extras from the activity's intent into its routed properties, using the key named
 * in each @Autowired annotation. Parcelable, long and serializable extras are read separately. Any
 * lateinit property whose extra is absent stays unset, and reading it later throws.
 */
package com.quadebex.ads.ui.report.term

import app.ads.ui.DateRange
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpTargetExpressionVo

/**
 * inject casts its argument to TargetSearchAsinActivity, so any other target throws
 * ClassCastException.
 */
class `TargetSearchAsinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The serialization service is looked up again on every inject call and stored in the
        // field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TargetSearchAsinActivity
        // lateinit properties cannot hold null, so a missing extra leaves them unset
        substitute.intent.getParcelableExtra<DateRange>("dateRange")?.let { substitute.dateRange = it }
        substitute.intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign")?.let { substitute.campaignInfo = it }
        substitute.intent.getParcelableExtra<SpGroupInfoVo>("adGroup")?.let { substitute.groupInfo = it }
        // The current itemId serves as the default, so an absent extra leaves it at 0.
        substitute.itemId = substitute.intent.getLongExtra("id", substitute.itemId)
        (substitute.intent.getSerializableExtra("targetExpressions") as ArrayList<SpTargetExpressionVo>?)
            ?.let { substitute.targetExpressions = it }
    }
}
