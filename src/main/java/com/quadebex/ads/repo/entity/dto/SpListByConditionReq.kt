/*
 * Holds the fields of a list query (a group id, optional duration and dates, filter expressions, a
 * sort mode and an optional page) and flattens them into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order, so adding or reordering
 * a field means changing both sides together.
 */
package com.quadebex.ads.repo.entity.dto

import android.os.Parcel
import android.os.Parcelable
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo

data class SpListByConditionReq(
    val groupId: Long,
    val durationType: String?,
    val startDate: String?,
    val endDate: String?,
    val expressions: List<SpFilterExpressionVo>,
    val sortMode: String,
    val page: PageReqDTO?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpListByConditionReq> = object : Parcelable.Creator<SpListByConditionReq> {
            override fun createFromParcel(parcel: Parcel): SpListByConditionReq {
                val groupId = parcel.readLong()
                val durationType = parcel.readString()
                val startDate = parcel.readString()
                val endDate = parcel.readString()

                // The list travels as a count followed by that many expression records; for
                // example, a count of 2 reads two records in a row, and a count of 0 gives an
                // empty list.
                val expressionSize = parcel.readInt()
                val expressions = mutableListOf<SpFilterExpressionVo>()
                repeat(expressionSize) {
                    expressions.add(SpFilterExpressionVo.CREATOR.createFromParcel(parcel))
                }

                // sortMode is non-null in the constructor, so writeToParcel always writes a string
                // here; the !! throws NullPointerException if the parcel holds a null instead.
                val sortMode = parcel.readString()!!
                // A leading flag tells whether a page follows
                val hasPage = parcel.readInt() != 0
                val page = if (hasPage) PageReqDTO.CREATOR.createFromParcel(parcel) else null
                return SpListByConditionReq(
                    groupId,
                    durationType,
                    startDate,
                    endDate,
                    expressions,
                    sortMode,
                    page,
                )
            }

            override fun newArray(size: Int): Array<SpListByConditionReq?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(groupId)
            writeString(durationType)
            writeString(startDate)
            writeString(endDate)

            // Writing the size first tells createFromParcel how many expression records to read
            // before it reaches sortMode.
            writeInt(expressions.size)
            expressions.forEach { it.writeToParcel(this, flags) }

            writeString(sortMode)

            // A null page writes only 0; otherwise 1 is followed by the page's own fields, which
            // matches the hasPage check when reading.
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                page.writeToParcel(this, flags)
            }
        }
    }
}
