/*
 * Parcelable user summary in which mobile is non-null while nickname and avatar may be null.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoVO(
        val uid: String,
        val gender: Int,
        val nickname: String?,
        val avatar: String?,
        val mobile: String
) : Parcelable
