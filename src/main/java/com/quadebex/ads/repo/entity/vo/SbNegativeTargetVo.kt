/*
 * Holds one negative target: its target, campaign and group ids, a state, and a list of
 * SpTargetExpressionVo expressions. equals and hashCode cover all five fields. The state and the
 * list are lateinit, so they must be set before either method or toString runs.
 */
package com.quadebex.ads.repo.entity.vo

class SbNegativeTargetVo {
    val targetId: Long = 0L
    val campaignId: Long = 0L
    val groupId: Long = 0L
    lateinit var state: String
        private set
    lateinit var expressions: List<SpTargetExpressionVo>
        private set

    /**
     * expressions is compared with List equality, so the match depends on element order as well as
     * on SpTargetExpressionVo's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbNegativeTargetVo) return false

        if (targetId != other.targetId) return false
        if (campaignId != other.campaignId) return false
        if (groupId != other.groupId) return false
        if (state != other.state) return false
        if (expressions != other.expressions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = targetId.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + expressions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbNegativeTargetVo(targetId=$targetId, campaignId=$campaignId, groupId=$groupId, state=$state, expressions=$expressions)"
    }
}
