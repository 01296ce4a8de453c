/*
 * A Parcelable operand carrying an Int type, an optional BigDecimal value and a mutable
 * resolvedValue, with hand-written equality, hashing and parcel code that must all cover the same
 * three fields. SpFilterExpressionVo writes and reads operands through these methods directly, so
 * the parcel layout here is also part of that class's layout.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class SpFilterExpressionOperandVo(
    private val type: Int,
    private val value: BigDecimal?,
    var resolvedValue: BigDecimal
) : Parcelable {

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + resolvedValue.hashCode()
        return result
    }

    /**
     * BigDecimal.equals is scale-sensitive, so operands holding 1.0 and 1.00 compare unequal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpFilterExpressionOperandVo) return false

        if (type != other.type) return false
        if (value != other.value) return false
        if (resolvedValue != other.resolvedValue) return false

        return true
    }

    override fun toString(): String {
        return "SpFilterExpressionOperandVo(type=$type, value=$value, resolvedValue=$resolvedValue)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is an Int followed by two Serializable slots, and createFromParcel must read them
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeSerializable(value)
        dest.writeSerializable(resolvedValue)
    }

    companion object CREATOR : Parcelable.Creator<SpFilterExpressionOperandVo> {
        override fun createFromParcel(parcel: Parcel): SpFilterExpressionOperandVo {
            return SpFilterExpressionOperandVo(parcel.readInt(), parcel.readSerializable() as BigDecimal?, parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size :  Int): Array<SpFilterExpressionOperandVo?> {
            return arrayOfNulls(size)
        }
    }
}
