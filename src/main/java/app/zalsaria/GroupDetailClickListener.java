/*
 * Click handler for four controls on the group detail fragment, chosen by classId. Case 0 shows
 * the date range chooser inside the fragment's own container. Case 1 opens the batch change bid
 * route with the group info and request code 1002. Case 2 and every other value open the products
 * route with no extras and request code -1. They differ only in the handler that fills the
 * postcard before it is sent.
 */
package app.zalsaria;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;
import com.quadebex.amzad.cn.R;

import app.util.CommonUtilsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailClickListener implements View.OnClickListener {
   /**
    * 0 date range, 1 batch bid, 2 products with GroupDetailNavigationHandler, anything else
    * products with GroupDetailRouteInit.
    */
   public final int classId;
   public final GroupDetailFragment fragment;

   public GroupDetailClickListener(GroupDetailFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (classId) {
         case 0: {
            GroupDetailFragment owner = fragment;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ChooseDateRangeViewModel dateRangeViewModel = owner.getDateRangeViewModel();
            FragmentManager childFragmentManager = owner.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Shown through the child fragment manager into group_detail_cdr_container, so the
            // chooser is tied to this fragment's lifecycle.
            dateRangeViewModel.show(childFragmentManager, R.id.group_detail_cdr_container, true);
            break;
         }
         case 1: {
            GroupDetailFragment owner = fragment;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            SpGroupInfoVo groupInfo = owner.getGroupViewModel().getGroupInfo();
            CommonUtilsKt.navigateFromFragment(owner, "/group/batchChangeBid", MapsKt.mapOf(new Pair<>("adGroup", groupInfo)), 1002, null, null);
            break;
         }
         case 2: {
            GroupDetailFragment owner = fragment;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // GroupDetailNavigationHandler adds the group info and the current date range to the
            // postcard.
            CommonUtilsKt.navigateFromFragment(owner, "/group/products", null, -1, null, new GroupDetailNavigationHandler(owner));
            break;
         }
         default: {
            GroupDetailFragment owner = fragment;
            int FLAG = GroupDetailFragment.FLAG;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Same route as case 2, but GroupDetailRouteInit fills the postcard instead.
            CommonUtilsKt.navigateFromFragment(owner, "/group/products", null, -1, null, new GroupDetailRouteInit(owner));
         }
      }

   }
}
