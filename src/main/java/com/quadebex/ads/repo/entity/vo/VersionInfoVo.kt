/*
 * Holds one release record (version, compatibility floor, channel, notes, date, download link,
 * state) and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order and types, so any
 * field change has to be made in both.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable

data class VersionInfoVo(
    val versionId: Long,
    val versionName: String,
    val lowestCompatVersion: String,
    val sysType: Int,
    val channel: String,
    val releaseNote: String?,
    val releaseDate: Long,
    val downloadUrl: String,
    val releaseState: Int
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.versionId)
        out.writeString(this.versionName)
        out.writeString(this.lowestCompatVersion)
        out.writeInt(this.sysType)
        out.writeString(this.channel)
        out.writeString(this.releaseNote)
        out.writeLong(this.releaseDate)
        out.writeString(this.downloadUrl)
        out.writeInt(this.releaseState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionInfoVo> = object : Parcelable.Creator<VersionInfoVo> {
            // Reads the values back in exactly the order writeToParcel wrote them. The !! on every
            // string except releaseNote means a null in those slots throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): VersionInfoVo {
                return VersionInfoVo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VersionInfoVo?> {
                return arrayOfNulls<VersionInfoVo>(size)
            }
        }
    }

}
