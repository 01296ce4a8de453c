/*
 * Parcelable result of an update check, in which versionInfo is nullable and may be absent.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VersionCheckVo(
        val needUpdate: Boolean,
        val forceUpdate: Boolean,
        val versionInfo: VersionInfoVo?
) : Parcelable
