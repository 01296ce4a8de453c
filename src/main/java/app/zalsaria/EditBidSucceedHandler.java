/*
 * Handles a successful edit of a group's default bid by showing a confirmation and reloading the
 * fragment so it shows the new value.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.GroupDetailFragment;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditBidSucceedHandler extends Lambda implements Function1 {
    public final GroupDetailFragment fragment;

    public EditBidSucceedHandler(GroupDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(Boolean it) {
        this.fragment.getPresenter().showMessage(R.string.group_detail_edit_bid_succeed);
        this.fragment.reload();
    }

    @Override
    public Object invoke(Object p1) {
        // Passes the untyped Function1 call to the typed overload; the Boolean value itself is not
        // used.
        invoke((Boolean) p1);
        return Unit.INSTANCE;
    }
}
