/*
 * Toggles a list row open or closed on click, with classId choosing the row layout. Case 0 serves
 * a campaign row on the choose group screen: it shows or hides the group list and swaps the
 * down/up triangle beside the campaign name. Any other value serves an auto target bid row: it
 * shows or hides the performance block and swaps the blue down/up arrow. The open state lives only
 * in the view's visibility, which is read on every click.
 */
package app.zalsaria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadebex.ads.ui.report.group.ChooseGroupActivity;
import com.quadebex.ads.ui.report.group.GroupDetailFragment;
import com.quadebex.amzad.cn.R;

public final class ExpandToggleClickListener implements View.OnClickListener {
   /**
    * 0 for a campaign row's group list, any other value for a target row's performance block.
    */
   public final int classId;
   public final View itemView;

   public ExpandToggleClickListener(View itemView, int classId) {
      this.classId = classId;
      this.itemView = itemView;
   }

   @Override
   public final void onClick(View view) {
      switch (classId) {
         case 0: {
            View campaignView = itemView;
            int NONE = ChooseGroupActivity.NONE;
            LinearLayout groupLayout = (LinearLayout) campaignView.findViewById(R.id.item_choose_group_ll_group);
            // A visible group list collapses on click, a hidden one expands
            if (groupLayout.getVisibility() == 0) {
               ((TextView) campaignView.findViewById(R.id.item_choose_group_tv_campaign_name)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_triangle_down_gray, 0, 0, 0);
               LinearLayout collapsedLayout = (LinearLayout) campaignView.findViewById(R.id.item_choose_group_ll_group);
               // 8 is View.GONE, so the collapsed list takes no space; the 0 used below is
               // View.VISIBLE.
               collapsedLayout.setVisibility(8);
            } else {
               ((TextView) campaignView.findViewById(R.id.item_choose_group_tv_campaign_name)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_triangle_up_gray, 0, 0, 0);
               LinearLayout expandedLayout = (LinearLayout) campaignView.findViewById(R.id.item_choose_group_ll_group);
               expandedLayout.setVisibility(0);
            }
            break;
         }
         default: {
            View targetView = itemView;
            int FLAG = GroupDetailFragment.FLAG;
            // Only VISIBLE counts as expanded, so a block left INVISIBLE would be made visible on
            // the next click.
            boolean expanded = ((LinearLayout) targetView.findViewById(R.id.item_auto_target_bid_ll_performance)).getVisibility() == 0;
            LinearLayout performanceLayout = (LinearLayout) targetView.findViewById(R.id.item_auto_target_bid_ll_performance);
            if (expanded) {
               performanceLayout.setVisibility(8);
               ((ImageView) targetView.findViewById(R.id.item_auto_target_bid_img_expand)).setImageResource(R.drawable.ic_arrow_down_blue);
            } else {
               performanceLayout.setVisibility(0);
               ((ImageView) targetView.findViewById(R.id.item_auto_target_bid_img_expand)).setImageResource(R.drawable.ic_arrow_up_blue);
            }
            break;
         }
      }
   }
}
