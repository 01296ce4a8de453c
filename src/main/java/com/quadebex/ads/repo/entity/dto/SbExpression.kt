/*
 * An expression type with an optional value, nested as lists of lists in bid recommendation
 * targets.
 */
package com.quadebex.ads.repo.entity.dto

data class SbExpression(
    var type: String,
    var value: String? = null
)
