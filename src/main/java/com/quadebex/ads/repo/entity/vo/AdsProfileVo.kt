/*
 * Describes one ads profile with its account, store, region, currency, daily budget, time zone and
 * search URL; only accountName, storeName and imageUrl may be null.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class AdsProfileVo(
    val profileId: Long,
    val accountId: String,
    val accountName: String?,
    val storeName: String?,
    val imageUrl: String?,
    val region: String,
    val countryCode: String,
    val currencyCode: String,
    val currencySymbol: String,
    val dailyBudget: BigDecimal,
    val timeZone: String,
    val openSearchUrl: String
)
