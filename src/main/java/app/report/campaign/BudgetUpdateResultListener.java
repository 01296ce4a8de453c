/*
 * Receives the Boolean outcome of the budget update that BudgetUpdateSubmitter starts and reacts
 * on the activity. On success it shows a success message and then requests campaign info again; on
 * any other result it shows a failure message.
 */
package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 处理预算更新结果的Lambda类
public final class BudgetUpdateResultListener extends Lambda implements Function1 {
    public final SbCampaignDetailActivity activity;

    // 监听并处理预算更新结果，成功则提示刷新，失败则提示错误
    @Override
    public Object invoke(Object obj) {
        // A null result is not equal to true, so it is reported as a failure.
        if (Intrinsics.areEqual((Boolean) obj, (Object) true)) {
            this.activity.getPresenter().showMessage(R.string.update_budget_msg_update_succeed);
            this.activity.requestCampaignInfo();
        } else {
            this.activity.getPresenter().showMessage(R.string.update_budget_msg_update_failed);
        }
        return Unit.INSTANCE;
    }

    // 构造器，绑定活动实例
    public BudgetUpdateResultListener(SbCampaignDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
