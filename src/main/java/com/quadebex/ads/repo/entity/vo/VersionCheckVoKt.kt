/*
 * @file:JvmName makes Java see this constant as VersionCheckVoKt.NE_SYS_TYPE_ANDROID.
 */
@file:JvmName("VersionCheckVoKt")

package com.quadebex.ads.repo.entity.vo

const val NE_SYS_TYPE_ANDROID: Int = 3
