/*
 * A Parcelable filter expression made of an Int varType, an Int operator and an ordered operand
 * list. Equality and hashing compare the list element by element through the operand's own equals,
 * so order matters. The parcel form is flattened into the two Ints, an operand count, then each
 * operand's fields inline, and createFromParcel reads them back in that same sequence.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable

class SpFilterExpressionVo(
    val varType: Int,
    val operator: Int,
    val operands: List<SpFilterExpressionOperandVo>
) : Parcelable {
    override fun hashCode(): Int {
        var result = varType
        result = 31 * result + operator
        result = 31 * result + operands.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpFilterExpressionVo) return false

        if (varType != other.varType) return false
        if (operator != other.operator) return false
        if (operands != other.operands) return false

        return true
    }

    override fun toString(): String {
        return "SpFilterExpressionVo(varType=$varType, operator=$operator, operands=$operands)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(varType)
        dest.writeInt(operator)
        val operandsSize = operands.size
        dest.writeInt(operandsSize)
        // Operands are written inline with no class name, so the reader must call
        // SpFilterExpressionOperandVo.createFromParcel directly. For example, two operands give
        // varType, operator, 2, then two records of one Int plus two Serializables.
        for (operand in operands) {
            operand.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpFilterExpressionVo> {
        override fun createFromParcel(parcel: Parcel): SpFilterExpressionVo {
            val varType = parcel.readInt()
            val operator = parcel.readInt()
            val operandsSize = parcel.readInt()
            val operands = ArrayList<SpFilterExpressionOperandVo>(operandsSize)
            for (i in 0 until operandsSize) {
                operands.add(SpFilterExpressionOperandVo.createFromParcel(parcel))
            }
            return SpFilterExpressionVo(varType, operator, operands)
        }

        override fun newArray(size: Int): Array<SpFilterExpressionVo?> {
            return arrayOfNulls(size)
        }
    }
}
