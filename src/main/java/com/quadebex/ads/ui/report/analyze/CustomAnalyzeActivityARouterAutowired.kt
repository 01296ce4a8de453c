/*
 * Copies CustomAnalyzeActivity's route arguments from its launching intent into its @JvmField
 * properties when the router calls inject. It first looks up the router's serialization service.
 * The fields must be filled this way before initPage reads adGroup, sbCampaignInfo or targetType.
 */
package com.quadebex.ads.ui.report.analyze

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.alibaba.android.arouter.launcher.ARouter

// The router finds this injector by its class name
class `CustomAnalyzeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is any other object.
    val substitute = target as CustomAnalyzeActivity
    substitute.adCampaign = substitute.intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign")
    substitute.adGroup = substitute.intent.getParcelableExtra<SpGroupInfoVo>("adGroup")
    substitute.sbCampaignInfo = substitute.intent.getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")
    // A missing extra keeps the field's current value, which is 1 by default.
    substitute.targetType = substitute.intent.getIntExtra("targetType", substitute.targetType)
  }
}
