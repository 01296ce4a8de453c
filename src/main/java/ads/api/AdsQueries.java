package ads.api;

import app.maps.MapUtils;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.ads.repo.entity.Response;
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq;
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.repo.entity.vo.SpPositionalEventsVo;

import app.ads.ui.DateRange;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

/**
 * Holds the request builders for the SP endpoints. Each call hands the Continuation to the service
 * and returns whatever the service returns, unchanged.
 */
public final class AdsQueries {

    public static final AdsQueries instance = new AdsQueries();

    /**
     * This is created when the class loads, which also runs ApiClientFactory's static setup of the
     * shared Retrofit client.
     */
    public static final SpApi service = ApiClientFactory.instance.createService(SpApi.class);

    /**
     * Sends campaignType plus only those date fields of dateRange that are not null.
     */
    public final Object fetchDailyEvents(Integer campaignType, DateRange dateRange, Continuation<? super Response<List<SpDailyEventsVo>>> $completion) {
        Map<String, Object> req = withDateRange(
                MapUtils.mapOf(
                        new Pair<>("campaignType", campaignType)
                )
                , dateRange
        );
        return service.listDailyEvents(req, $completion);
    }

    public final Object fetchSearchTermRanks(
            long groupId, DateRange dateRange,
            String searchText, String sortMode,
            int currPage, int pageSize, Continuation<? super Response<PagedObject<SearchTermRankVo>>> $completion
    ) {
        // Date fields are taken from dateRange as they are, without the null filtering that
        // withDateRange applies.
        Map<String, Object> req = MapUtils.mapOf(
                new Pair<>("groupId", groupId),
                new Pair<>("durationType", dateRange.durationType),
                new Pair<>("startDate", dateRange.startDate),
                new Pair<>("endDate", dateRange.endDate),
                new Pair<>("searchText", searchText),
                new Pair<>("sortMode", sortMode),
                new Pair<>("currPage", currPage),
                new Pair<>("pageSize", pageSize)
        );
        return service.listGroupSearchTerms(req, $completion);
    }

    public final Object fetchPositionalEvents(
            long campaignId, int position, String durationType, String startDate, String endDate,
            Continuation<? super Response<SpPositionalEventsVo>> $completion) {
        Map<String, Object> req = MapUtils.mapOf(
                new Pair<>("campaignId", campaignId),
                new Pair<>("position", position),
                new Pair<>("durationType", durationType),
                new Pair<>("startDate", startDate),
                new Pair<>("endDate", endDate)
        );
        return service.getCampaignPositionalEvents(req, $completion);
    }

    public final Object updateKeywords(List<SpUpdateKeywordReq> reqList, Continuation<? super Response<Integer>> $completion) {
        return service.updateBiddableKeywords(reqList, $completion);
    }

    public final Object updateGroupTargets(List<SpUpdateGroupTargetReq> reqList, Continuation<? super Response<Integer>> $completion) {
        return service.updateGroupTargets(reqList, $completion);
    }

    /**
     * Returns a new map and leaves req unchanged. Each non-null date field is added and replaces a
     * key of the same name in req. A null field leaves any value from req in place. For example,
     * {campaignType=1} with only startDate set gives {campaignType=1, startDate=...}.
     */
    public final Map<String, Object> withDateRange(Map<String, ?> req, DateRange dateRange) {
        Map mutableMap = MapsKt.toMutableMap(req);
        String durationType = dateRange.durationType;
        if (durationType != null) {
            mutableMap.put("durationType", durationType);
        }

        String startDate = dateRange.startDate;
        if (startDate != null) {
            mutableMap.put("startDate", startDate);
        }

        String endDate = dateRange.endDate;
        if (endDate != null) {
            mutableMap.put("endDate", endDate);
        }

        return mutableMap;
    }

    /**
     * Both paging keys are always written, replacing any paging values in req, because the int
     * arguments box to Integers that are never null.
     */
    public final Map<String, Object> withPaging(Map<String, ?> req, int currPage, int pageSize) {
        Map mutableMap = MapsKt.toMutableMap(req);
        Integer currPageValue = currPage;
        if (currPageValue != null) {
            mutableMap.put("currPage", currPageValue);
        }

        Integer pageSizeValue = pageSize;
        if (pageSizeValue != null) {
            mutableMap.put("pageSize", pageSizeValue);
        }

        return mutableMap;
    }

}
