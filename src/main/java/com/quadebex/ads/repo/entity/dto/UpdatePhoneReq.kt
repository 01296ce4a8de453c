/*
 * Carries the old and new phone numbers, each with its own SMS key and code; every field may be
 * null.
 */
package com.quadebex.ads.repo.entity.dto

data class UpdatePhoneReq(
    val oldPhoneNumber: String?,
    val oldSmsKey: String?,
    val oldSmsCode: String?,
    val newPhoneNumber: String?,
    val newSmsKey: String?,
    val newSmsCode: String?,
)
