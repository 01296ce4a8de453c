/*
 * Loads filter reference data for a custom expression fragment, picking the service call by
 * campaign type. Both branches read the fragment's group, target type, expression type and date
 * range at call time.
 */
package ui.report.actions

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment

/**
 * Campaign type 1 uses getFilterReference; any other value goes to getSbFilterReference.
 */
suspend fun requestReference(fragment: CustomExpressionFragment) = if (fragment.campaignType == 1){
    AdsQueries.run {
        val groupId = fragment.groupId
        val targetType = fragment.targetType
        val exprType = fragment.exprType
        val dateRange = fragment.dateRange
        // Null values are filtered out, so a null startDate sends no startDate key at all.
        service.getFilterReference(mapOf(
            "groupId" to groupId,
            "targetType" to targetType,
            "expressionType" to exprType,
            "durationType" to dateRange.durationType,
            "startDate" to dateRange.startDate,
            "endDate" to dateRange.endDate
        ).filterValues { it != null })
    }
}else{
    AdsQueries.run {
        val groupId = fragment.groupId
        val targetType = fragment.targetType
        val exprType = fragment.exprType
        val dateRange = fragment.dateRange
        // Other campaign types get the date range merged in by the query helper
        service.getSbFilterReference(withDateRange(mapOf(
            "groupId" to groupId,
            "targetType" to targetType,
            "expressionType" to exprType,
        ),dateRange))
    }
}
