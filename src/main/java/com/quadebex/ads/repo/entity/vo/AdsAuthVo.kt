package com.quadebex.ads.repo.entity.vo

/**
 * The two Boolean flags are stored as given; this class computes neither of them.
 */
data class AdsAuthVo(
    val authUrl: String,
    val clientIp: String,
    val ipUsed: Boolean,
    val deviceUsed: Boolean,
)
