/*
 * Describes one group by its id, name, integer type code and state string.
 */
package com.quadebex.ads.repo.entity.vo

data class AdsFlattenGroupVo(
    val groupId: Long,
    val groupName: String,
    val groupType: Int,
    val groupState: String
)
