/*
 * Holds an account package's name, level, sale-level flag, expiry time and state, and ad-account
 * reset count.
 */
package com.quadebex.ads.repo.entity.vo

data class AccountBasicPkgVo(
    val name: String,
    val level: Int,
    val isMaxOnSaleLevel: Boolean,
    val expirationTime: Long,
    val expirationTimeStr: String,
    val expired: Boolean,
    val adAccountResetTimes: Int,
)
