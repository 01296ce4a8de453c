package com.quadebex.ads.repo.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * SP Campaign 摘要信息
 * @param targetingType auto: 自动推广, manual: 手动推广
 * @param servingStatus <br>
 *                      ACCOUNT_OUT_OF_BUDGET: 账户预算超支 <br>
 *                      CAMPAIGN_OUT_OF_BUDGET: 广告活动预算超支
 */
@Parcelize
data class SpCampaignSummaryVo(
    val id: Long,
    val name: String?,
    val targetingType: String,
    private val state: String,
    val servingStatus: String,
    val dailyBudget: BigDecimal,
    val budgetOutTime: String,
) : Parcelable {

    /**
     * Compare targetingType and servingStatus against these constants. Both are plain Strings, so
     * a value not listed here is kept as it is rather than rejected. The state field is private
     * and cannot be read from outside the class.
     */
    companion object {

        /**
         * 自动推广
         */
        const val TYPE_AUTO = "auto"

        /**
         * 手动推广
         */
        const val TYPE_MANUAL = "manual"

        /**
         * 账户预算超支
         */
        const val STATUS_ACCOUNT_OUT_OF_BUDGET = "ACCOUNT_OUT_OF_BUDGET"

        /**
         * 广告活动预算超支
         */
        const val STATUS_CAMPAIGN_OUT_OF_BUDGET = "CAMPAIGN_OUT_OF_BUDGET"
    }
}
