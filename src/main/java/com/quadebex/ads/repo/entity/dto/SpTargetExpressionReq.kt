/*
 * Pairs an expression type with a value that stays mutable and may be null.
 */
package com.quadebex.ads.repo.entity.dto

data class SpTargetExpressionReq(
    val type: String,
    var value: String?
)
