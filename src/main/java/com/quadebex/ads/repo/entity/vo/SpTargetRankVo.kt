/*
 * Mutable record of one target's bid, expressions, campaign, ad group and performance counters,
 * filled in by property assignment after construction. equals and hashCode compare all fourteen
 * fields, and toString prints them all. That includes the private campaignName, groupName, ctr and
 * cpc fields, which can only be read inside this class.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

class SpTargetRankVo {
    var targetId: Long = 0

    /**
     * Each lateinit field, including the private ones, must be assigned before equals, hashCode or
     * toString runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bid: BigDecimal

    /**
     * Compared with List equality, so the same expressions in a different order make two ranks
     * unequal.
     */
    lateinit var expressions: List<SpTargetExpressionVo>

    lateinit var creationDate: String

    var campaignId: Long = 0
    private lateinit var campaignName: String

    var adGroupId: Long = 0
    private lateinit var groupName: String

    var impressions: Long = 0
    var clicks: Long = 0
    lateinit var cost: BigDecimal
    var order: Long = 0
    private lateinit var ctr: BigDecimal
    private lateinit var cpc: BigDecimal

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SpTargetRankVo -> false
        else -> when {
            targetId != other.targetId -> false
            // BigDecimal equality counts scale, so a bid of 1.0 and one of 1.00 compare unequal,
            // and their hashCode values differ to match.
            bid != other.bid -> false
            expressions != other.expressions -> false
            creationDate != other.creationDate -> false
            campaignId != other.campaignId -> false
            campaignName != other.campaignName -> false
            adGroupId != other.adGroupId -> false
            groupName != other.groupName -> false
            impressions != other.impressions -> false
            clicks != other.clicks -> false
            // cost, ctr and cpc follow the same scale-sensitive rule.
            cost != other.cost -> false
            order != other.order -> false
            ctr != other.ctr -> false
            cpc != other.cpc -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with the usual 31 multiplier, so any field
        // added to equals must also be added here to keep equal objects hashing alike.
        var result = targetId.hashCode()
        result = 31 * result + bid.hashCode()
        result = 31 * result + expressions.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + adGroupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + impressions.hashCode()
        result = 31 * result + clicks.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + ctr.hashCode()
        result = 31 * result + cpc.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("SpTargetRankVo(")
                .append("targetId=").append(targetId).append(", ")
                .append("bid=").append(bid).append(", ")
                .append("expressions=").append(expressions).append(", ")
                .append("creationDate=").append(creationDate).append(", ")
                .append("campaignId=").append(campaignId).append(", ")
                .append("campaignName=").append(campaignName).append(", ")
                .append("adGroupId=").append(adGroupId).append(", ")
                .append("groupName=").append(groupName).append(", ")
                .append("impressions=").append(impressions).append(", ")
                .append("clicks=").append(clicks).append(", ")
                .append("cost=").append(cost).append(", ")
                .append("order=").append(order).append(", ")
                .append("ctr=").append(ctr).append(", ")
                .append("cpc=").append(cpc).append(')')
                .toString()
    }


}
