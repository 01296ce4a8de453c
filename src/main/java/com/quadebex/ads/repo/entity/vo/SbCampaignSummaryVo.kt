/*
 * Carries one campaign's summary row between Android components as a Parcelable. writeToParcel
 * writes the eleven properties in declaration order, and CREATOR.createFromParcel reads them back
 * in that same order, so both lists must change together. Only name and budgetType may be null;
 * every other String is read with !!, so a null there fails on read. The budget travels as a
 * Serializable and is cast back to BigDecimal.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SbCampaignSummaryVo(
    val id: Long,
    val name: String?,
    val targetingType: String,
    val state: String,
    val servingStatus: String,
    val budget: BigDecimal,
    val budgetType: String?,
    val budgetOutTime: String,
    val neMainGroupId: Long,
    val neMainGroupName: String,
    val neMainGroupType: Int

) : Parcelable {

    /**
     * Fixed string values for status, budget type and placement. budgetType and servingStatus are
     * plain Strings, so nothing here limits them to these values.
     */
    companion object {
        const val STATUS_OUT_OF_BUDGET = "outOfBudget"
        const val BUDGET_TYPE_DAILY = "daily"
        const val BUDGET_TYPE_LIFETIME = "lifetime"

        const val PLACEMENT_TOS = "Top of Search"
        const val PLACEMENT_OP = "Other Placements"
        const val PLACEMENT_ALL = "ALL"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SbCampaignSummaryVo> {
            override fun createFromParcel(parcel: Parcel): SbCampaignSummaryVo {
                // Each read must match the type and position of the matching write in
                // writeToParcel. For example, swapping budgetType and budgetOutTime on one side
                // would hand a wrong string to the other field, or throw on !! if the nullable one
                // was null.
                return SbCampaignSummaryVo(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }
            // The platform fills the null slots itself when it builds arrays of this type.
            override fun newArray(size: Int): Array<SbCampaignSummaryVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(targetingType)
        out.writeString(state)
        out.writeString(servingStatus)
        // writeSerializable keeps the full BigDecimal value and scale, which createFromParcel
        // relies on when it casts back.
        out.writeSerializable(budget)
        out.writeString(budgetType)
        out.writeString(budgetOutTime)
        out.writeLong(neMainGroupId)
        out.writeString(neMainGroupName)
        out.writeInt(neMainGroupType)
    }

}
