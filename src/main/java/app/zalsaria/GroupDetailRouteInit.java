/*
 * Fills the navigation postcard for a route opened from the group detail fragment. It passes the
 * view model's current ad group and the fragment's date range as parcelable extras under "adGroup"
 * and "dateRange".
 */
package app.zalsaria;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;

import app.ads.ui.DateRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailRouteInit extends Lambda implements Function1 {
    public final GroupDetailFragment fragment;

    public GroupDetailRouteInit(GroupDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(Postcard navigateTo) {
        navigateTo.withParcelable("adGroup", this.fragment.getGroupViewModel().getGroupInfo());
        // Read when navigation happens, so the latest range is passed.
        DateRange dateRange = this.fragment.dateRange;
        navigateTo.withParcelable("dateRange", dateRange);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Postcard) p1);
        return Unit.INSTANCE;
    }
}
