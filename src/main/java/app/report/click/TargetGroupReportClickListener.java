/*
 * Dispatches four controls of the target group report by kind: kind 0 opens the date range picker,
 * kind 1 opens the sort dialog, kind 2 shows pager page 0, and every other kind shows page 1. The
 * value chosen in the sort dialog goes to TargetGroupSearchHandler, which writes it into the sort
 * order live data of the target view model.
 */
package app.report.click;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.attributed.SortModes;
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity;
import com.quadebex.amzad.cn.R;

/**
 * 目标报表的点击监听
 */
public final class TargetGroupReportClickListener implements View.OnClickListener {
    public final int kind;
    public final TargetGroupReportActivity activity;

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity1;
        switch (kind) {
            case 0:
                TargetGroupReportActivity activity2 = this.activity;
                int DEFAULT_FLAG = TargetGroupReportActivity.DEFAULT_FLAG;
                // The picker is placed into the target_group_fl_cdr_container view through the
                // activity's support fragment manager.
                activity2.getDateRangeViewModel().showPicker(
                        activity2.getSupportFragmentManager(),
                        R.id.target_group_fl_cdr_container,
                        false
                );

                return;
            case 1:
                activity2 = this.activity;
                DEFAULT_FLAG = TargetGroupReportActivity.DEFAULT_FLAG;
                // The mode list depends on the visible page: page 0 offers allSortModes and any
                // other page offers basicSortModes. The current sort order value is passed in
                // alongside.
                SortModes.showSortDialog(
                        activity2,
                        ((ViewPager2) activity2.findViewById(R.id.target_group_pager))
                                .getCurrentItem() == 0 ? SortModes.allSortModes : SortModes.basicSortModes,
                        activity2.getTargetViewModel().getSortOrderLiveData().getValue(),
                        new TargetGroupSearchHandler(activity2)
                );

                return;

            case 2:
                activity1 = this.activity;
                DEFAULT_FLAG = TargetGroupReportActivity.DEFAULT_FLAG;
                ((ViewPager2) activity1.findViewById(R.id.target_group_pager)).setCurrentItem(0);
                return;
            default:
                activity1 = this.activity;
                DEFAULT_FLAG = TargetGroupReportActivity.DEFAULT_FLAG;
                ((ViewPager2) activity1.findViewById(R.id.target_group_pager)).setCurrentItem(1);
                return;
        }
    }

    public TargetGroupReportClickListener(TargetGroupReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
