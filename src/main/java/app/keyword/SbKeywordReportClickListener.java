/*
 * Click handler for the Sb keyword report's controls, chosen by mode: 0 opens the date range
 * picker, 1 opens the sort dialog, 2 moves the pager to its first page, and any other value moves
 * it to the second. Unlike the keyword group report, the sort dialog here always offers the basic
 * modes and works on the view model's filterQuery.
 */
package app.keyword;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.attributed.SortModes;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity;
import com.quadebex.amzad.cn.R;
import actions.DateRangeMapper;

public final class SbKeywordReportClickListener implements View.OnClickListener {
    public final int mode;
    public final SbKeywordReportActivity activity;

    public SbKeywordReportClickListener(SbKeywordReportActivity sbKeywordReportActivity, int mode) {
        this.mode = mode;
        this.activity = sbKeywordReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SbKeywordReportActivity sbKeywordReportActivity = this.activity;
                ChooseDateRangeViewModel dateRangeViewModel = sbKeywordReportActivity.getDateRangeViewModel();
                FragmentManager supportFragmentManager = sbKeywordReportActivity.getSupportFragmentManager();
                // The picker is shown in keyword_report_fl_cdr_container through the activity's
                // support fragment manager.
                dateRangeViewModel.show(supportFragmentManager, R.id.keyword_report_fl_cdr_container, false);
                return;
            case 1:
                SbKeywordReportActivity sbKeywordReportActivity2 = this.activity;
                // The current filterQuery passes through DateRangeMapper.toStringOrEmpty on the
                // way in, and SbKeywordSearchTextSetter writes the picked value back to it.
                SortModes.showSortDialog(sbKeywordReportActivity2, SortModes.basicSortModes, DateRangeMapper.toStringOrEmpty(sbKeywordReportActivity2.getKeywordViewModel().getFilterQuery()), new SbKeywordSearchTextSetter(sbKeywordReportActivity2));
                return;
            case 2:
                SbKeywordReportActivity sbKeywordReportActivity3 = this.activity;
                ((ViewPager2) sbKeywordReportActivity3.findViewById(R.id.keyword_group_pager)).setCurrentItem(0);
                return;
            // Any mode other than 0, 1 or 2 selects the second page.
            default:
                SbKeywordReportActivity sbKeywordReportActivity4 = this.activity;
                ((ViewPager2) sbKeywordReportActivity4.findViewById(R.id.keyword_group_pager)).setCurrentItem(1);
                return;
        }
    }
}
