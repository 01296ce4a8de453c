/*
 * Copies the launching intent's extras into KeywordSearchTermActivity when the router injects it.
 * The keyword id is read as a long, the date range, campaign and group as parcelables, and the
 * keyword text and match type as strings.
 */
package com.quadebex.ads.ui.report.term

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

class `KeywordSearchTermActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is any other type.
    val substitute = target as KeywordSearchTermActivity
    // Without an "id" extra, the keyword id keeps its default of 0.
    substitute.targetId = substitute.getIntent().getLongExtra("id", substitute.targetId)
    // lateinit fields are assigned only when present; an absent extra leaves them unset.
    substitute.getIntent().getParcelableExtra<DateRange>("dateRange")?.let { substitute.dateRange = it }
    substitute.getIntent().getParcelableExtra<SpCampaignSummaryVo>("adCampaign")?.let { substitute.campaignInfo = it }
    substitute.getIntent().getParcelableExtra<SpGroupInfoVo>("adGroup")?.let { substitute.groupInfo = it }
    substitute.getIntent().getStringExtra("keywordText")?.let { substitute.keywordText = it }
    // The "keywordMatchType" extra is stored in matchType. As with the other optional reads, a
    // missing string leaves that field untouched.
    substitute.getIntent().getStringExtra("keywordMatchType")?.let { substitute.matchType = it }
  }
}
