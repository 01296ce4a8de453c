/*
 * A one-argument Kotlin function applied to a navigation Postcard: it attaches the held ad group
 * as the parcelable extra adGroup and returns Unit.
 */
package app.zalsaria;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdGroupNavigationAction extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final SpGroupInfoVo adGroup;

    public AdGroupNavigationAction(SpGroupInfoVo adGroup) {
        // Arity 1 matches Function1.
        super(1);
        this.adGroup = adGroup;
    }

    @Override
    public Unit invoke(Postcard o) {
        Postcard postcard = (Postcard) o;
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        // The destination must read the extra back under the same adGroup key.
        postcard.withParcelable("adGroup", adGroup);
        return Unit.INSTANCE;
    }
}
