package com.quadebex.ads.ui.report.target

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

class `TargetDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TargetDetailActivity
    // Without an "id" extra, the target id keeps its default of 0.
    substitute.targetId = substitute.getIntent().getLongExtra("id", substitute.targetId)
    // lateinit fields are assigned only when present; an absent extra leaves them unset.
    substitute.getIntent().getParcelableExtra<DateRange>("dateRange")?.let { substitute.dateRange = it }
    substitute.getIntent().getParcelableExtra<SpCampaignSummaryVo>("adCampaign")?.let { substitute.campaignInfo = it }
    substitute.getIntent().getParcelableExtra<SpGroupInfoVo>("adGroup")?.let { substitute.groupInfo = it }
  }
}
