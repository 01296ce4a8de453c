/*
 * References a source filter by id, with a nullable name and isGeneric held as an Int.
 */
package com.quadebex.ads.repo.entity.dto

data class SpCloneFilterReq(
    val sourceFilterId: Long,
    val name: String?,
    val campaignId: Long,
    val groupId: Long,
    val isGeneric: Int
)
