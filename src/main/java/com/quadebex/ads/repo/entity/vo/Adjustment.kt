/*
 * Pairs an integer percentage with a predicate string; neither may be null.
 */
package com.quadebex.ads.repo.entity.vo

data class Adjustment(
    val percentage: Int,
    val predicate: String
)
