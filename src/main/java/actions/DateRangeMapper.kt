package actions

import android.app.Activity
import androidx.lifecycle.LiveData
import app.util.isHundredsOne
import app.util.isLastDigitThree
import app.util.navigateFromActivity
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo

object DateRangeMapper {
    /** The current text, or "" while none is set. */
    @JvmStatic
    fun toStringOrEmpty(liveData: LiveData<String>): String = liveData.value ?: ""

    /**
     * Exports search terms to an ad group: a targeting group (type ending in 3) gets them as ASIN
     * targets, an SP keyword group as SP keywords, any other (SB) group as SB keywords. The
     * creation screen answers request 3000.
     */
    @JvmStatic
    fun exportSearchTerms(activity: Activity, campaignId: Long, groupId: Long, neGroupType: Int, queryTexts: List<String>) {
        val ids = mapOf("campaignId" to campaignId, "groupId" to groupId)
        when {
            neGroupType.isLastDigitThree() ->
                activity.navigateFromActivity("/group/createTarget", ids + ("asinList" to ArrayList(queryTexts)), 3000)
            neGroupType.isHundredsOne() ->
                activity.navigateFromActivity("/group/createKeyword", ids + ("keywords" to ArrayList(queryTexts)), 3000)
            else ->
                activity.navigateFromActivity("/sb/keyword/create", ids + ("keywords" to ArrayList(queryTexts)), 3000)
        }
    }

    /** Shares search ASINs with an ad group: they become its ASIN targets (request 3000). */
    @JvmStatic
    fun shareSearchTerms(activity: Activity, campaignId: Long, groupId: Long, neGroupType: Int, queryTexts: List<String>) {
        activity.navigateFromActivity(
            "/group/createTarget",
            mapOf("campaignId" to campaignId, "groupId" to groupId, "asinList" to ArrayList(queryTexts)),
            3000
        )
    }

    /** Adds search terms of an SB campaign as its negative keywords (request 3001). */
    @JvmStatic
    fun openSearchTermDetail(activity: Activity, campaign: SbCampaignSummaryVo, queryTexts: List<String>) {
        activity.navigateFromActivity(
            "/sb/keyword/negative/create",
            mapOf("sbCampaignInfo" to campaign, "keywords" to ArrayList(queryTexts)),
            3001
        )
    }

    /** Search ASINs of the search-ASIN analysis as ASIN targets of the chosen group (request 3010). */
    @JvmStatic
    fun submitSearchAsins(activity: Activity, campaignId: Long, groupId: Long, neGroupType: Int, asins: List<String>) {
        activity.navigateFromActivity(
            "/group/createTarget",
            mapOf("campaignId" to campaignId, "groupId" to groupId, "asinList" to ArrayList(asins)),
            3010
        )
    }

    /** SP search terms as negative keywords of their own group (request 3001). */
    @JvmStatic
    fun addNegativeKeywords(activity: Activity, campaign: SpCampaignSummaryVo, group: SpGroupInfoVo, queryTexts: List<String>) {
        activity.navigateFromActivity(
            "/group/addNegativeKeyword",
            mapOf("adCampaign" to campaign, "adGroup" to group, "keywords" to ArrayList(queryTexts)),
            3001
        )
    }
}
