/*
 * Holds an optional strategy string and an optional list of adjustments.
 */
package com.quadebex.ads.repo.entity.vo

data class Bidding(
    val adjustments: List<Adjustment>?,
    val strategy: String?
)
