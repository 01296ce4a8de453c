/*
 * Describes a search filter within a group; isGeneric is held as an Int, not a Boolean.
 */
package com.quadebex.ads.repo.entity.vo

data class SpSearchFilterVo(
    val id: Long,
    val name: String,
    val groupId: Long,
    val targetType: Int,
    val periodLength: Int,
    val isGeneric: Int
)
