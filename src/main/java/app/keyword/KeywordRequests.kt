/*
 * Wraps two suspend keyword requests in requestAsLiveData. Java callers can then observe a
 * LiveData of ScanState<Int> instead of calling suspend code.
 */
package app.keyword

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity
import com.quadebex.ads.util.ui.requestAsLiveData
import state.ScanState
import java.math.BigDecimal

// The keyword requests as LiveData, for the Java listeners that start them.

fun LifecycleOwner.editKeywordBidLiveData(keywordId: Long, bid: BigDecimal): LiveData<ScanState<Int>> =
    requestAsLiveData { editKeywordBid(keywordId, bid) }

/**
 * The activity is the receiver and is also passed as the first argument of submitCreateKeywords,
 * together with keywordHolder.
 */
fun CreateKeywordActivity.submitCreateKeywordsLiveData(keywordHolder: CreateKeywordActivity.KeywordAdapter): LiveData<ScanState<Int>> =
    requestAsLiveData { submitCreateKeywords(this, keywordHolder) }
