/*
 * Tab selection handler for the choose group screen. Position 0, or a null tab (orZero turns the
 * missing position into 0), selects campaign type 1, and any other position selects type 2. It
 * then clears the campaign id, search text, group id and placeholder view before requesting data,
 * so no selection from the previous type carries over.
 */
package app.zalsaria;

import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.ui.report.group.ChooseGroupActivity;

import util.DecimalUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChooseGroupTabListener extends Lambda implements Function1 {
   public final ChooseGroupActivity activity;

   public ChooseGroupTabListener(ChooseGroupActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      TabLayout.Tab tab = (TabLayout.Tab) value;
      int campaignType;
      if (DecimalUtils.orZero(tab != null ? Integer.valueOf(tab.getPosition()) : null) == 0) {
         campaignType = 1;
      } else {
         campaignType = 2;
      }

      activity.campaignType = campaignType;
      activity.campaignId = null;
      activity.searchText = null;
      activity.groupId = null;
      activity.placeholderView = null;
      activity.requestData();
      return Unit.INSTANCE;
   }
}
