/*
 * Holds one group's identifiers, name, type, state and editable default bid. It implements
 * Parcelable by hand so it can be passed through a Parcel. writeToParcel and CREATOR must handle
 * the fields in the same order, or reads come back shifted and corrupted.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SpGroupInfoVo(
    val campaignId: Long,
    val groupId: Long,
    val groupName: String?,
    val neGroupType: Int,
    var defaultBid: BigDecimal,
    val state: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(campaignId)
        out.writeLong(groupId)
        out.writeString(groupName)
        out.writeInt(neGroupType)
        // BigDecimal goes through Java serialization, matching the readSerializable cast in
        // createFromParcel.
        out.writeSerializable(defaultBid)
        out.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpGroupInfoVo> {
            // Mirrors writeToParcel field by field; groupName stays nullable, while readString()!!
            // on state throws if a null was written.
            override fun createFromParcel(parcel: Parcel): SpGroupInfoVo {
                return SpGroupInfoVo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SpGroupInfoVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
