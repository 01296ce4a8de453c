/*
 * Bundles a required token and uid with an optional ads profile and an optional authUrl.
 */
package com.quadebex.ads.repo.entity.vo

data class LoginVo(
    val token: String,
    val uid: String,
    val ads: AdsProfileVo?,
    val authUrl: String?
)
