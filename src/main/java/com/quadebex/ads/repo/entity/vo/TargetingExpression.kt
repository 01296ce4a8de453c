/*
 * Parcelable pair of a type and an optional value, with data-class value equality.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TargetingExpression(
        val type: String,
        val value: String?
) : Parcelable
