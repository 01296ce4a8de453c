/*
 * Fills a KeywordDetailActivity from its launching intent. The id keeps its current value when its
 * extra is absent, and dateRange is assigned only when present. Both adCampaign and adGroup are
 * overwritten, so each becomes null when its extra is missing.
 */
package com.quadebex.ads.ui.report.keyword

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

class `KeywordDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as KeywordDetailActivity
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id)
    // A missing dateRange leaves the lateinit field unset, and initPage formats it immediately.
    val dateRange: DateRange? = substitute.getIntent().getParcelableExtra("dateRange")
    if (dateRange != null) {
      substitute.dateRange = dateRange
    }
    substitute.adCampaign = substitute.getIntent().getParcelableExtra<SpCampaignSummaryVo>("adCampaign")
    substitute.adGroup = substitute.getIntent().getParcelableExtra<SpGroupInfoVo>("adGroup")
  }
}
