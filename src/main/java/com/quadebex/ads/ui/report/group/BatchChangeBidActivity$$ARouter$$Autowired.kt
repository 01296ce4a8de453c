/*
 * Copies the launching intent's extras into BatchChangeBidActivity's fields when the router
 * injects it.
 */
package com.quadebex.ads.ui.report.group

import app.ads.ui.DateRange
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

/**
 * ARouter finds this injector by the name "<Activity>$$ARouter$$Autowired". Every extra is
 * optional (required = false): a missing one keeps the field's default.
 */
class `BatchChangeBidActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as BatchChangeBidActivity
        // The parcelable and list reads assign whatever the intent holds, so an absent extra
        // leaves its field null.
        substitute.adGroup = substitute.intent.getParcelableExtra<SpGroupInfoVo?>("adGroup")
        substitute.sbCampaignInfo = substitute.intent.getParcelableExtra<SbCampaignSummaryVo?>("sbCampaignInfo")
        // The int and long reads pass the field's current value as the default, so an absent extra
        // keeps that value, e.g. searchFilterId stays as it was.
        substitute.searchFilterType = substitute.intent.getIntExtra("searchFilterType", substitute.searchFilterType)
        substitute.searchFilterId = substitute.intent.getLongExtra("searchFilterId", substitute.searchFilterId)
        // searchCondition is read as an ArrayList of SpFilterExpressionVo parcelables.
        substitute.searchCondition = substitute.intent.getParcelableArrayListExtra<SpFilterExpressionVo>("searchCondition")
        substitute.dateRange = substitute.intent.getParcelableExtra<DateRange?>("dateRange")
    }
}
