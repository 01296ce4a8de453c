/*
 * Submits the activity adapter's keyword entries for creation, with null entries dropped first,
 * and must be invoked from a coroutine.
 */
package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity

class SbCreateKeywordSubmitCoroutine(private val activity: SbCreateKeywordActivity)  {
    suspend operator fun invoke() =
        AdsQueries.service.createKeywords(activity.adapter.data.filterNotNull())
}
