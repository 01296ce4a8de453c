/*
 * Click listener shared by an analyze result screen's buttons, choosing its behavior from the
 * action code fixed at construction. Code 0 opens the sort dialog over all sort modes, starting
 * from the activity's current sortOrder. Any other code opens a text input dialog titled with the
 * save-report string. Each dialog gets a callback object holding the same activity.
 */
package ui.report.actions;

import android.view.View;

import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.amzad.cn.R;

import app.ads.attributed.SortModes;
import app.click.InputDialogHelper;

/**
 * 通用的按钮点击监听器
 */
public final class AnalyzeActionListener implements View.OnClickListener {
    public final AbsAnalyzeResultActivity activity;
    public final int action; // 0::sort, other::save report

    /**
     * @param activity: AbsAnalyzeResultActivity
     * @param action:   Integer
     */
    public AnalyzeActionListener(final AbsAnalyzeResultActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0, including negative ones, falls to the save-report branch.
        switch (this.action) {
            case 0:
                final AbsAnalyzeResultActivity sortActivity = this.activity;
                SortModes.showSortDialog(sortActivity, SortModes.allSortModes, sortActivity.sortOrder, new SortLabelUpdater(sortActivity));
                break;
            default:
                final AbsAnalyzeResultActivity saveActivity = this.activity;
                InputDialogHelper.showInputDialog(saveActivity, saveActivity.getString(R.string.analyze_result_action_save), null, new SaveReportNameHandler(saveActivity));
                break;
        }
    }
}
