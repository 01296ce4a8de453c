/*
 * Describes a campaign and flattens it into an Android Parcel, whose entries carry no field names.
 * writeToParcel and createFromParcel therefore visit the fields in one shared order. The nested
 * bid adjustments are written inline after their count, using the adjustment class's own parcel
 * methods.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SpCampaignDetailVo(
    val id: Long,
    val name: String?,
    val campaignType: String,
    val targetingType: String,
    val state: String,
    val startDate: String,
    val endDate: String?,
    val dailyBudget: BigDecimal,
    val inBudget: Int,
    val biddingStrategy: String?,
    val adjustments: List<SpCampaignBidAdjustmentVo>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(campaignType)
        out.writeString(targetingType)
        out.writeString(state)
        out.writeString(startDate)
        out.writeString(endDate)
        // BigDecimal goes through Java serialization, so the reader uses readSerializable with a
        // cast.
        out.writeSerializable(dailyBudget)
        out.writeInt(inBudget)
        out.writeString(biddingStrategy)
        // The count tells the reader how many adjustments follow; for example, two adjustments
        // give 2, then a string and an int for each one.
        out.writeInt(adjustments.size)
        adjustments.forEach { adjustment ->
            adjustment.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpCampaignDetailVo> {
        override fun createFromParcel(parcel: Parcel) = SpCampaignDetailVo(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal,
            parcel.readInt(),
            parcel.readString(),
            List(parcel.readInt()) {
                // Reads one predicate and percentage per element from the same parcel, in list
                // order.
                SpCampaignBidAdjustmentVo.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SpCampaignDetailVo>(size)
    }
}
