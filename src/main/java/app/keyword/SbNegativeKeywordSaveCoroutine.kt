/*
 * Saves negative keywords from the adapter, dropping null entries before the list is sent to the
 * service.
 */
package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity

suspend fun saveSbNegativeKeywords(keywordHolder: SbCreateNegativeKeywordActivity.NegativeKeywordAdapter): Any? =
    AdsQueries.service.createNegativeKeywords(keywordHolder.data.filterNotNull())
