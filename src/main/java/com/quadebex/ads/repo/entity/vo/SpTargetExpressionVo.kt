/*
 * Immutable targeting expression with a type, an optional value and an optional resolved value,
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order, and equals, hashCode and toString each cover all three fields.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable

class SpTargetExpressionVo(val type: String,
                           val value: String?,
                           val resolvedValue: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes type, value and resolvedValue in that order, and createFromParcel reads them back in
     * the same order, so reordering either side swaps fields on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(resolvedValue)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SpTargetExpressionVo -> false
        else -> when {
            this.type != other.type -> false
            this.value != other.value -> false
            this.resolvedValue != other.resolvedValue -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Null fields add 0, so when value and resolvedValue are both null the hash is 961 times
        // type.hashCode().
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (resolvedValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("SpTargetExpressionVo(")
                .append("type=").append(type).append(", ")
                .append("value=").append(value).append(", ")
                .append("resolvedValue=").append(resolvedValue).append(')')
                .toString()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpTargetExpressionVo> {
            // type is non-null, so a parcel holding null in the first slot makes the !! throw
            // NullPointerException.
            override fun createFromParcel(source: Parcel) = SpTargetExpressionVo(
                    source.readString()!! ,
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): kotlin.Array<SpTargetExpressionVo?> = arrayOfNulls(size)
        }
    }
}
