/*
 * Turns the Boolean result of a budget update into feedback on SbCampaignDetailActivity: on
 * success it shows a success message and reloads campaign info, otherwise it shows a failure
 * message.
 */
package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 处理预算更新结果的Lambda类
public final class BudgetUpdateResultHandler extends Lambda implements Function1 {
    public final SbCampaignDetailActivity activity;

    // 处理是否成功的回调，成功则刷新页面并提示，否则错误提示
    @Override
    public Object invoke(Object obj) {
        // Only Boolean true counts as success; false and null both take the failure branch.
        if (Intrinsics.areEqual((Boolean) obj, (Object) true)) {
            this.activity.getPresenter().showMessage(R.string.update_budget_msg_update_succeed);
            // Campaign info is requested again only on success, after the message is shown.
            this.activity.requestCampaignInfo();
        } else {
            this.activity.getPresenter().showMessage(R.string.update_budget_msg_update_failed);
        }
        return Unit.INSTANCE;
    }

    // 构造器，绑定Activity实例
    public BudgetUpdateResultHandler(SbCampaignDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
