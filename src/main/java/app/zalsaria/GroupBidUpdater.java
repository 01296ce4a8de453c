/*
 * Sends a new default bid chosen for an ad group. It wraps an EditGroupDefaultBid task for the
 * group's id into LiveData built with the group view model. It then observes that on the fragment
 * with a loading message and the default error handler, and EditBidSucceedHandler runs on success.
 */
package app.zalsaria;

import androidx.lifecycle.LiveData;

import com.quadebex.ads.repo.entity.vo.SpGroupDetailVo;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;
import com.quadebex.ads.ui.report.group.GroupDetailViewModel;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class GroupBidUpdater extends Lambda implements Function1 {
    public final GroupDetailFragment fragment;
    public final SpGroupDetailVo detailInfo;

    public GroupBidUpdater(GroupDetailFragment fragment, SpGroupDetailVo detailInfo) {
        super(1);
        this.fragment = fragment;
        this.detailInfo = detailInfo;
    }

    public final void invoke(BigDecimal it) {
        GroupDetailViewModel viewModel = this.fragment.getGroupViewModel();
        // The group id comes from the detail snapshot given at construction, not from the view
        // model.
        long groupId = this.detailInfo.getGroupId();
        LiveData data = TaskLiveData.asLiveData(new EditGroupDefaultBid(groupId, it), viewModel);
        GroupDetailFragment groupDetailFragment = this.fragment;
        NetworkObservationKt.observeWithLoading(data, groupDetailFragment, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new EditBidSucceedHandler(groupDetailFragment));
    }

    @Override
    public Object invoke(Object p1) {
        invoke((BigDecimal) p1);
        return Unit.INSTANCE;
    }
}
