/*
 * Mutable profile of a user account, with a required id and inDate plus optional contact,
 * location, status and basic package fields. equals compares all fourteen properties one by one,
 * and hashCode folds the same properties in the same order. toString prints each of them.
 */
package com.quadebex.ads.repo.entity.vo

class UserInfoExVo {
    /**
     * id and inDate are lateinit, so both must be assigned before equals, hashCode or toString
     * runs, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var id: String

    var gender: Int = 0

    var nickname: String? = null

    var avatar: String? = null

    var mobile: String? = null

    var email: String? = null

    var setPassword: Boolean = false

    var city: String? = null

    var province: String? = null

    var country: String? = null

    /**
     * Nullable Int, so null and a set value compare unequal, and null contributes 0 to the hash.
     */
    var sysType: Int? = null

    var accountStatus: Int? = null

    lateinit var inDate: String

    var basicPkg: AccountBasicPkgVo? = null

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is UserInfoExVo -> false
        else -> when {
            this.id != other.id -> false
            this.gender != other.gender -> false
            this.nickname != other.nickname -> false
            this.avatar != other.avatar -> false
            this.mobile != other.mobile -> false
            this.email != other.email -> false
            this.setPassword != other.setPassword -> false
            this.city != other.city -> false
            this.province != other.province -> false
            this.country != other.country -> false
            this.sysType != other.sysType -> false
            this.accountStatus != other.accountStatus -> false
            this.inDate != other.inDate -> false
            // Relies on AccountBasicPkgVo's own equals, and two null packages match.
            this.basicPkg != other.basicPkg -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // gender is added as its plain Int value.
        result = 31 * result + gender
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        // setPassword adds 1 when true and 0 when false. If every later field is equal, flipping
        // it changes the final hash by 31 to the seventh power, wrapped to the Int range.
        result = 31 * result + (if (setPassword) 1 else 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (sysType?.hashCode() ?: 0)
        result = 31 * result + (accountStatus?.hashCode() ?: 0)
        result = 31 * result + inDate.hashCode()
        // A null basicPkg adds 0, as every nullable field here does.
        result = 31 * result + (basicPkg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("UserInfoExVo(")
                .append("id=").append(id).append(", ")
                .append("gender=").append(gender).append(", ")
                .append("nickname=").append(nickname).append(", ")
                .append("avatar=").append(avatar).append(", ")
                .append("mobile=").append(mobile).append(", ")
                .append("email=").append(email).append(", ")
                .append("setPassword=").append(setPassword).append(", ")
                .append("city=").append(city).append(", ")
                .append("province=").append(province).append(", ")
                .append("country=").append(country).append(", ")
                .append("sysType=").append(sysType).append(", ")
                .append("accountStatus=").append(accountStatus).append(", ")
                .append("inDate=").append(inDate).append(", ")
                .append("basicPkg=").append(basicPkg).append(')')
                .toString()
    }


}
