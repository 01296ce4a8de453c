/*
 * Fetches recommended filters for whatever target type the activity currently holds.
 */
package ui.report.actions

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity

suspend fun requestData(activity: AnalyzeHomeActivity) = AdsQueries.service.listRecommendedFilters(activity.targetType)
