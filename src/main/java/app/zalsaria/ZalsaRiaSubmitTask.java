/*
 * Sends the confirmed batch bid change. The group type comes from the ad group or, failing that,
 * the Sb campaign's main group, and it picks where the group id comes from. Up to two optional
 * requests are built: one from the search conditions with the date range, one from a saved filter.
 * Both, plus the raw option values, go into a FinalSubmitBid task that is observed with a loading
 * message, and BatchChangeSucceedHandler handles success.
 */
package app.zalsaria;

import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByConditionReq;
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByFilterReq;
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity.ChangeBidParam;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import app.ads.ui.DateRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public final class ZalsaRiaSubmitTask extends Lambda implements Function0 {
    public final BatchChangeBidActivity activity;
    public final ChangeBidParam option;

    public ZalsaRiaSubmitTask(BatchChangeBidActivity activity, ChangeBidParam option) {
        super(0);
        this.activity = activity;
        this.option = option;
    }

    @Override
    public Object invoke() {
        submit();
        return Unit.INSTANCE;
    }

    public final void submit() {
        BatchUpdateBidByFilterReq bidByFilterReq;
        BatchChangeBidActivity activity = this.activity;
        ChangeBidParam option = this.option;
        String type = option.type;
        BigDecimal bid = option.bid;
        BigDecimal percent = option.percent;
        BigDecimal factor = option.factor;
        Number groupType = activity.adGroup == null ? null : activity.adGroup.getNeGroupType();
        // The ad group's type wins; the campaign's main group type is used only when the ad group
        // or its type is null.
        Number number = groupType != null ? groupType : activity.sbCampaignInfo == null ? null : activity.sbCampaignInfo.getNeMainGroupType();
        if (number != null) {
            int neGroupType = number.intValue();
            // isHundredsOne decides whether the id comes from the ad group or from the Sb
            // campaign's main group. A missing source gives a null id and the throw below.
            Number groupId = CommonUtilsKt.isHundredsOne(neGroupType) ? activity.adGroup == null ? null : Long.valueOf(activity.adGroup.getGroupId()) : activity.sbCampaignInfo == null ? null : Long.valueOf(activity.sbCampaignInfo.getNeMainGroupId());
            if (groupId != null) {
                long groupIdValue = groupId.longValue();
                BatchUpdateBidByConditionReq bidByConditionReq = null;
                Collection<SpFilterExpressionVo> collection = activity.searchCondition;
                // With null or empty conditions the condition request stays null and no date range
                // is needed; conditions without a date range throw.
                if (!(collection == null || collection.isEmpty())) {
                    DateRange dateRange = activity.dateRange;
                    if (dateRange != null) {
                        String durationType = dateRange.durationType;
                        String startDate = dateRange.startDate;
                        String endDate = dateRange.endDate;
                        ArrayList<SpFilterExpressionVo> searchCondition = activity.searchCondition;
                        if (searchCondition != null) {
                            bidByConditionReq = new BatchUpdateBidByConditionReq(groupIdValue, durationType, startDate, endDate, searchCondition, type, bid, percent, factor);
                        } else {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                }
                BatchUpdateBidByConditionReq conditionReq = bidByConditionReq;
                long filterId = activity.searchFilterId;
                // A filter id of zero gives no filter request. Both requests may then be null, and
                // FinalSubmitBid still gets the group id and the option values.
                if (filterId == 0) {
                    bidByFilterReq = null;
                } else {
                    bidByFilterReq = new BatchUpdateBidByFilterReq(groupIdValue, filterId, activity.searchFilterType, type, bid, percent, factor);
                }
                // Observed on the activity, so success closes it through
                // BatchChangeSucceedHandler.
                NetworkObservationKt.observeWithLoading(TaskLiveData.asLiveData(new FinalSubmitBid(neGroupType, bidByFilterReq, conditionReq, groupIdValue, type, bid, percent, factor), activity), activity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new BatchChangeSucceedHandler(activity));
                return;
            }
            // Reached when the group type is known but no group id was found.
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Reached when neither the ad group nor the campaign gives a group type.
        throw new IllegalStateException("Required value was null.".toString());
    }
}
