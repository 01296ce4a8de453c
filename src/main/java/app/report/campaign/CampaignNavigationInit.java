/*
 * Fills in navigation extras for the ad group list route. When invoked with a Postcard, it stores
 * the int 1 under adState and the campaign as a Parcelable under adCampaign, then returns Unit.
 */
package app.report.campaign;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignNavigationInit extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final SpCampaignSummaryVo campaign;

    public CampaignNavigationInit(SpCampaignSummaryVo campaign) {
        // An arity of 1 matches the single Postcard argument of invoke.
        super(1);
        this.campaign = campaign;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Postcard postcard) {
        Postcard navigateTo = postcard;
        Intrinsics.checkNotNullParameter(navigateTo, "$this$navigateTo");
        navigateTo.withInt("adState", 1);
        navigateTo.withParcelable("adCampaign", this.campaign);
        return Unit.INSTANCE;
    }
}
