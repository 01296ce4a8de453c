/*
 * Starts a budget update for the amount given as its single argument. It then watches the
 * resulting LiveData with a loading observer on the activity, which shows an updating message,
 * uses the default error handler and hands the outcome to BudgetUpdateResultListener.
 */
package app.report.campaign;

import androidx.lifecycle.LiveData;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 处理预算更新请求的Lambda类
public final class BudgetUpdateSubmitter extends Lambda implements Function1 {
    public final SbCampaignDetailActivity activity;

    // 发起预算更新请求，并监听请求结果
    @Override
    public Object invoke(Object obj) {
        BigDecimal newBudget = (BigDecimal) obj;
        // A null amount throws here, before any request is made.
        Intrinsics.checkNotNullParameter(newBudget, "newBudget");
        LiveData updateBudgetResult = CampaignRequestsKt.requestHeaderBudget(activity, newBudget);
        SbCampaignDetailActivity activity2 = activity;
        // The same activity instance is passed to the observer and to the result listener.
        NetworkObservationKt.observeWithLoading(updateBudgetResult, activity2, R.string.update_budget_msg_updating, NetworkObservationKt.getDefaultOnError(), new BudgetUpdateResultListener(activity2));
        return Unit.INSTANCE;
    }

    // 构造器，绑定Activity实例
    public BudgetUpdateSubmitter(SbCampaignDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
