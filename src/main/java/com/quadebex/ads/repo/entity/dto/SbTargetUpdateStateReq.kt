/*
 * Identifies a target by its id, campaign and ad group, together with the state string to apply.
 */
package com.quadebex.ads.repo.entity.dto

data class SbTargetUpdateStateReq(
    var targetId: Long,
    var campaignId: Long,
    var adGroupId: Long,
    var state: String
)
