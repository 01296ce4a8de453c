/*
 * Immutable pair of a required name and an integer status.
 */
package com.quadebex.ads.repo.entity.vo

data class DataModuleVO(
    val name: String,
    val status: Int
)
