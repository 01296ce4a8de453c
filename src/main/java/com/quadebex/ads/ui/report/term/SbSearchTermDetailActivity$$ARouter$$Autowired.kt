/*
 * Copies the launching Intent's extras into a SbSearchTermDetailActivity for ARouter's autowiring.
 * inject fetches the SerializationService, casts the target, then reads the campaign summary, the
 * query text and the date range, each under its own key.
 */
package com.quadebex.ads.ui.report.term

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo

class `SbSearchTermDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target, before any field is touched.
    val substitute = target as SbSearchTermDetailActivity
    // lateinit fields are assigned only when present; an absent extra leaves them unset.
    substitute.getIntent().getParcelableExtra<SbCampaignSummaryVo>("sbCampaignInfo")?.let { substitute.sbCampaignInfo = it }
    substitute.getIntent().getStringExtra("queryText")?.let { substitute.queryText = it }
    substitute.getIntent().getParcelableExtra<DateRange>("dateRange")?.let { substitute.dateRange = it }
  }
}
