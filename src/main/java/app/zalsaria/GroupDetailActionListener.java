/*
 * Click handler for two actions on the group detail fragment, chosen by classId. Both work from
 * the SpGroupDetailVo captured at construction. Case 0 opens the auto target bid route with the
 * campaign summary, the group info and a copy of the detail's targets, using request code 1001.
 * Any other value opens a price input dialog titled with the default bid label and prefilled with
 * the group's default bid, and passes the entry to GroupBidUpdater.
 */
package app.zalsaria;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupDetailVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;
import com.quadebex.amzad.cn.R;

import app.click.PriceInputDialog;
import presenter.CurrencyInfo;
import app.util.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailActionListener implements View.OnClickListener {
   public final int classId;
   public final GroupDetailFragment fragment;
   public final SpGroupDetailVo detail;

   public GroupDetailActionListener(GroupDetailFragment fragment, SpGroupDetailVo detail, int classId) {
      this.classId = classId;
      this.fragment = fragment;
      this.detail = detail;
   }

   @Override
   public final void onClick(View view) {
      switch (classId) {
         case 0: {
            GroupDetailFragment owner = fragment;
            SpGroupDetailVo groupDetail = detail;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(groupDetail, "$detail");
            Pair[] extras = new Pair[3];
            SpCampaignSummaryVo campaignInfo = owner.getGroupViewModel().getCampaignSummary();
            // The campaign summary must already be set on the group view model; otherwise an
            // uninitialised-property exception is thrown and no navigation happens.
            if (campaignInfo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
               throw null;
            }
            extras[0] = new Pair<>("adCampaign", campaignInfo);
            SpGroupInfoVo groupInfo = owner.getGroupViewModel().getGroupInfo();
            extras[1] = new Pair<>("adGroup", groupInfo);
            List targets = groupDetail.getTargets();
            // A null targets list becomes empty, and new ArrayList copies it, so the route always
            // gets a non-null list of its own.
            extras[2] = new Pair<>("targets", new ArrayList(targets == null ? EmptyList.INSTANCE : targets));
            // Request code 1001 identifies this route's result when it comes back to the fragment.
            CommonUtilsKt.navigateFromFragment(owner, "/group/autoTargetBid", MapsKt.mapOf(extras), 1001, null, null);
            break;
         }
         default: {
            GroupDetailFragment owner = fragment;
            SpGroupDetailVo groupDetail = detail;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(groupDetail, "$detail");
            FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            CurrencyInfo currencyInfo = owner.getPresenter();
            String title = owner.getString(R.string.group_detail_default_bid);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.group_detail_default_bid)");
            // The presenter is passed as the dialog's currency info. GroupBidUpdater gets the same
            // fragment and detail, so its callback works on this group.
            PriceInputDialog.showPriceInputDialog(activity, currencyInfo, title, groupDetail.getDefaultBid(), false, null, new GroupBidUpdater(owner, groupDetail));
         }
      }

   }
}
