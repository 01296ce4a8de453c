/*
 * Names a target and its ad group along with the state string to set, and carries no campaign id.
 */
package com.quadebex.ads.repo.entity.dto

data class SbNegativeTargetUpdateStateReq(
    var targetId: Long,
    var adGroupId: Long,
    var state: String
)
