/*
 * Handles three kinds of click on the Sb campaign detail page, chosen by the action number. Action
 * 0 asks the date-range view model to show its chooser inside the page's container. Action 1 and
 * every other number switch between the optimize and multiply modes. They act only while the page
 * is in edit mode and do nothing outside it.
 */
package app.report.campaign;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import livedata.DateRangeMapper;

public final class SbCampaignDetailClickListener implements View.OnClickListener {

    public final int action;
    public final SbCampaignDetailActivity activity;

    public SbCampaignDetailClickListener(SbCampaignDetailActivity sbCampaignDetailActivity, int i) {
        this.action = i;
        this.activity = sbCampaignDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ChooseDateRangeViewModel model = activity.getViewModel();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                model.show(supportFragmentManager, R.id.sb_campaign_detail_fcv_cdr_container, false);
                return;
            }
            case 1: {
                if (DateRangeMapper.isEditing(activity.editMode).booleanValue()) {
                    // The flag is set before updateOptimizeMultiplyState runs, so that call sees
                    // the new mode. The multiply editor is then hidden, and the default branch
                    // reverses both steps.
                    activity.optimizeSelected = true;
                    activity.updateOptimizeMultiplyState();
                    ConstraintLayout multiplyEdit = (ConstraintLayout) activity.findViewById(R.id.sb_campaign_detail_cs_multiply_edit);
                    multiplyEdit.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                if (DateRangeMapper.isEditing(activity.editMode).booleanValue()) {
                    activity.optimizeSelected = false;
                    activity.updateOptimizeMultiplyState();
                    ConstraintLayout multiplyEdit = (ConstraintLayout) activity.findViewById(R.id.sb_campaign_detail_cs_multiply_edit);
                    multiplyEdit.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
