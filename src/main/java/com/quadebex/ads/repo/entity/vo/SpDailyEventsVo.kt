/*
 * Mutable metrics row for one date; data-class equality covers all eight constructor properties.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpDailyEventsVo(var date: String, var impressions: Long, var clicks: Long, var sales: BigDecimal, var cost: BigDecimal, var order: Long, var ctr: BigDecimal, var cpc: BigDecimal)
