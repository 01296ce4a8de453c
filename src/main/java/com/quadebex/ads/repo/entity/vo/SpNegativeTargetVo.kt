/*
 * Describes one negative target within a campaign and group.
 */
package com.quadebex.ads.repo.entity.vo

/**
 * expressions may be null, which differs from an empty list.
 */
data class SpNegativeTargetVo(
    val campaignId: Long,
    val groupId: Long,
    val targetId: Long,
    val state: String,
    val creationDate: String,
    val expressions: List<SpTargetExpressionVo>?
)
