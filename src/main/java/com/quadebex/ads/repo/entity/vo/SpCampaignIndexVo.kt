/*
 * Holds one set of campaign metrics as mutable fields: Long counts, BigDecimal amounts and ratios,
 * and three SpAttributeEventVo groups, with data-class equality and copy over every property.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpCampaignIndexVo(
    var searchTerms: Long,
    var impressions: Long,
    var clicks: Long,
    var order: Long,
    var sales: BigDecimal,
    var cost: BigDecimal,
    var ctr: BigDecimal,
    var cpc: BigDecimal,
    var acos: BigDecimal,
    var roas: BigDecimal,
    var clickPerOrder: BigDecimal,
    var costPerOrder: BigDecimal,
    var costPerUnit: BigDecimal,
    var conversionRate: BigDecimal,
    var attr7: SpAttributeEventVo,
    var attr14: SpAttributeEventVo,
    var attr30: SpAttributeEventVo,
)
