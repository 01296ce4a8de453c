/*
 * Holds a list query keyed by group and filter ids, two integer type codes, a sort mode and an
 * optional page, and flattens it into an Android Parcel. writeToParcel writes the fields in a
 * fixed order and createFromParcel reads them back in that same order, so any change to one side
 * needs the same change on the other.
 */
package com.quadebex.ads.repo.entity.dto

import android.os.Parcel
import android.os.Parcelable

data class SpListByFilterReq(
    val groupId: Long,
    val filterId: Long,
    val filterType: Int,
    val targetType: Int,
    val sortMode: String,
    val page: PageReqDTO?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpListByFilterReq> = object : Parcelable.Creator<SpListByFilterReq> {
            override fun createFromParcel(parcel: Parcel): SpListByFilterReq {
                val groupId = parcel.readLong()
                val filterId = parcel.readLong()
                val filterType = parcel.readInt()
                val targetType = parcel.readInt()
                // writeToParcel always writes a non-null sortMode, so the !! only throws if the
                // parcel was written some other way.
                val sortMode = parcel.readString()!!
                // A leading flag tells whether a page follows
                val hasPage = parcel.readInt() != 0
                val page = if (hasPage) PageReqDTO.CREATOR.createFromParcel(parcel) else null
                return SpListByFilterReq(
                    groupId,
                    filterId,
                    filterType,
                    targetType,
                    sortMode,
                    page
                )
            }

            override fun newArray(size: Int): Array<SpListByFilterReq?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(groupId)
            writeLong(filterId)
            writeInt(filterType)
            writeInt(targetType)
            writeString(sortMode)

            // 0 marks a missing page; 1 is followed by the page's fields and is read back through
            // hasPage.
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                page.writeToParcel(this, flags)
            }
        }
    }
}
