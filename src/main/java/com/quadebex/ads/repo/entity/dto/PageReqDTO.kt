/*
 * Paging request that starts at page 1 with 20 rows by default, written to and rebuilt from an
 * Android Parcel.
 */
package com.quadebex.ads.repo.entity.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 列表查询请求
 *
 */
data class PageReqDTO(
    val currPage: Int = 1,
    val pageSize: Int = 20
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the page and size values
     * come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currPage)
        out.writeInt(pageSize)
    }

    companion object CREATOR : Parcelable.Creator<PageReqDTO> {
        override fun createFromParcel(parcel: Parcel): PageReqDTO {
            return PageReqDTO(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PageReqDTO?> {
            return arrayOfNulls(size)
        }
    }

}
