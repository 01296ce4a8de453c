/*
 * Fills the postcard for the products route from the group detail fragment. The group info from
 * the view model is added under adGroup, and the fragment's date range under dateRange, both as
 * parcelables.
 */
package app.zalsaria;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;

import app.ads.ui.DateRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailNavigationHandler extends Lambda implements Function1 {
   public final GroupDetailFragment fragment;

   public GroupDetailNavigationHandler(GroupDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      Postcard postcard = (Postcard) value;
      Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
      GroupDetailFragment owner = fragment;
      int FLAG = GroupDetailFragment.FLAG;
      postcard.withParcelable("adGroup", owner.getGroupViewModel().getGroupInfo());
      DateRange dateRange = fragment.dateRange;
      // The date range must be set before navigating. If it is not, an uninitialised-property
      // exception is thrown after adGroup has already been put on the postcard.
      if (dateRange == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateRange");
         throw null;
      }
      postcard.withParcelable("dateRange", dateRange);
      return Unit.INSTANCE;
   }
}
