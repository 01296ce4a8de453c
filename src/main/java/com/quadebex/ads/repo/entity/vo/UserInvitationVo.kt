/*
 * Wraps one invitation code, and equality, hash and text form are all taken from that code alone.
 */
package com.quadebex.ads.repo.entity.vo

class UserInvitationVo {
    /**
     * Must be assigned before equals, hashCode or toString, which all read it, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var invitationCode: String

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is UserInvitationVo -> false
        else ->  {
            when {
                this.invitationCode != other.invitationCode -> false
                else -> true
            }
        }
    }

    override fun hashCode(): Int {
        var result = invitationCode.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("UserInvitationVo(")
                .append("invitationCode=").append(invitationCode).append(')')
                .toString()
    }
}
