/*
 * Carries an auth URL, a client IP and two usage flags; Gson maps the flags to the JSON keys
 * ipUsed and deviceUsed.
 */
package com.quadebex.ads.repo.entity.vo

import com.google.gson.annotations.SerializedName

data class AdsAuthVo(
    val authUrl: String,
    val clientIp: String,
    @SerializedName("ipUsed")
    val isIpUsed: Boolean,
    @SerializedName("deviceUsed")
    val isDeviceUsed: Boolean,
)
