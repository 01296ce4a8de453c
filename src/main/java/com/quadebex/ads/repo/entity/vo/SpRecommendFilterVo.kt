/*
 * Describes a recommended filter; name, description and imageUrl may be null, while source and
 * targetType are plain Ints.
 */
package com.quadebex.ads.repo.entity.vo

data class SpRecommendFilterVo(
    val id: Long,
    val name: String?,
    val description: String?,
    val source: Int,
    val imageUrl: String?,
    val periodLength: Int,
    val targetType: Int
)
