/*
 * Mutable holder of an availability date string, an integer progress and a list of DataModuleVO
 * details, with value equality over all three fields.
 */
package com.quadebex.ads.repo.entity.vo

class UserDataStateVO {
    lateinit var availableSince: String
    var progress: Int = 0
    /**
     * availableSince and detail are lateinit and must be set before equals, hashCode or toString
     * runs, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var detail: List<DataModuleVO>

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is UserDataStateVO -> false
        else -> when {
            this.availableSince != other.availableSince -> false
            this.progress != other.progress -> false
            // List equality compares elements in order using DataModuleVO.equals.
            this.detail != other.detail -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = availableSince.hashCode()
        result = 31 * result + progress
        result = 31 * result + detail.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("UserDataStateVO(")
                .append("availableSince=").append(availableSince).append(", ")
                .append("progress=").append(progress).append(", ")
                .append("detail=").append(detail).append(')')
                .toString()
    }
}
