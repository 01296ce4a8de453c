/*
 * Describes one group target: its expression type, a list of TargetingExpression entries, an
 * optional bid, its state and performance counts. It implements Parcelable by hand, writing and
 * reading the fields in one fixed order.
 */
package com.quadebex.ads.repo.entity.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

data class SpGroupTargetVo(
    val targetId: Long,
    val expressionType: String,
    val expression: List<TargetingExpression>,
    val bid: BigDecimal?,
    val state: String,
    val impressions: Long,
    val clicks: Long,
    val order: Long,
    val cost: BigDecimal
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(targetId)
        out.writeString(expressionType)
        // The list is stored as a count followed by each element, so the reader knows how many
        // entries to rebuild; an empty list writes just 0.
        out.writeInt(expression.size)
        expression.forEach {
            it.writeToParcel(out, flags)
        }
        // bid may be null; writeSerializable accepts null, and the reader casts back to
        // BigDecimal?.
        out.writeSerializable(bid)
        out.writeString(state)
        out.writeLong(impressions)
        out.writeLong(clicks)
        out.writeLong(order)
        out.writeSerializable(cost)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpGroupTargetVo> {
            // Reads in exactly the order written above; readString()!! on expressionType and state
            // throws if either was written as null.
            override fun createFromParcel(parcel: Parcel): SpGroupTargetVo {
                return SpGroupTargetVo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    buildList {
                        repeat(parcel.readInt()) {
                            // Each element is rebuilt by TargetingExpression's own creator, so its
                            // read order must match the writeToParcel used for it above.
                            add(parcelableCreator<TargetingExpression>().createFromParcel(parcel))
                        }
                    },
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<SpGroupTargetVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
