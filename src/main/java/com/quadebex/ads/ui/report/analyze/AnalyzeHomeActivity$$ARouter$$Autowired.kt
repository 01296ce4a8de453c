/*
 * Fills AnalyzeHomeActivity's fields from its launching intent when the router injects it: the SP
 * campaign, SP group and SB campaign as parcelables, and the target type as an int.
 */
package com.quadebex.ads.ui.report.analyze

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

// The router finds this injector by its class name
class `AnalyzeHomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is any other type.
    val substitute = target as AnalyzeHomeActivity
    // An absent parcelable extra sets its field to null instead of keeping the field's value.
    substitute.spCampaign = substitute.intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign")
    substitute.spGroup = substitute.intent.getParcelableExtra<SpGroupInfoVo>("adGroup")
    substitute.sbCampaign = substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")
    // An absent extra keeps the field's current value, 1 by default.
    substitute.targetType = substitute.intent.getIntExtra("targetType", substitute.targetType)
  }
}
