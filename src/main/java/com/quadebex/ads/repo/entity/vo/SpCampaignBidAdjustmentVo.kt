/*
 * A predicate string with an integer percentage, made Parcelable by hand so it can travel inside
 * an Android Parcel.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable

data class SpCampaignBidAdjustmentVo(
    val predicate: String, val percentage: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the string, then the int; createFromParcel reads them back in this order, so the two
     * methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(predicate)
        out.writeInt(percentage)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SpCampaignBidAdjustmentVo> {
        /**
         * A null predicate read from the parcel makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            SpCampaignBidAdjustmentVo(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<SpCampaignBidAdjustmentVo>(size)
    }
}
