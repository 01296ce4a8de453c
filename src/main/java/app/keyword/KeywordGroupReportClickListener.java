/*
 * Click handler shared by the keyword group report's controls, with the action chosen by mode: 0
 * shows the date range picker, 1 shows the sort dialog, 2 switches the pager to its first page,
 * and any other value switches it to the second. The chosen sort is written back to the view
 * model's sortOrder by KeywordGroupSearchTextSetter.
 */
package app.keyword;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.attributed.SortModes;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity;
import com.quadebex.amzad.cn.R;
import actions.DateRangeMapper;

public final class KeywordGroupReportClickListener implements View.OnClickListener {
    public final int mode;
    public final KeywordGroupReportActivity activity;

    public KeywordGroupReportClickListener(KeywordGroupReportActivity keywordGroupReportActivity, int mode) {
        this.mode = mode;
        this.activity = keywordGroupReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KeywordGroupReportActivity keywordGroupReportActivity = this.activity;
                ChooseDateRangeViewModel dateRangeViewModel = keywordGroupReportActivity.getDateRangeViewModel();
                FragmentManager supportFragmentManager = keywordGroupReportActivity.getSupportFragmentManager();
                // The picker is placed into the keyword_report_fl_cdr_container view through the
                // activity's support fragment manager.
                dateRangeViewModel.show(supportFragmentManager, R.id.keyword_report_fl_cdr_container, false);
                return;
            case 1:
                KeywordGroupReportActivity keywordGroupReportActivity2 = this.activity;
                // The first page offers every sort mode; any other page offers only the basic set.
                boolean onFirstPage = ((ViewPager2) keywordGroupReportActivity2.findViewById(R.id.keyword_group_pager)).getCurrentItem() == 0;
                // The current sortOrder value is passed through DateRangeMapper.toStringOrEmpty
                // before it reaches the dialog.
                SortModes.showSortDialog(keywordGroupReportActivity2, onFirstPage ? SortModes.allSortModes : SortModes.basicSortModes, DateRangeMapper.toStringOrEmpty(keywordGroupReportActivity2.getKeywordViewModel().getSortOrder()), new KeywordGroupSearchTextSetter(keywordGroupReportActivity2));
                return;
            case 2:
                KeywordGroupReportActivity keywordGroupReportActivity3 = this.activity;
                ((ViewPager2) keywordGroupReportActivity3.findViewById(R.id.keyword_group_pager)).setCurrentItem(0);
                return;
            // Any mode other than 0, 1 or 2, including negative values, selects the second page.
            default:
                KeywordGroupReportActivity keywordGroupReportActivity4 = this.activity;
                ((ViewPager2) keywordGroupReportActivity4.findViewById(R.id.keyword_group_pager)).setCurrentItem(1);
                return;
        }
    }
}
