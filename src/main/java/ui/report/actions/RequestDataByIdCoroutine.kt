/*
 * Fetches the search filters for one report id and the activity's current target type.
 */
package ui.report.actions

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity

suspend fun requestDataById(reportId: Long, activity: AnalyzeHomeActivity) = AdsQueries.service.listSearchFilters(reportId, activity.targetType)
