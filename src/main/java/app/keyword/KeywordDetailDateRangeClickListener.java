/*
 * A click asks the keyword detail activity's view model to show the date range chooser in the
 * keyword_detail_fl_cdr_container frame.
 */
package app.keyword;

import android.view.View;

import com.quadebex.ads.ui.report.keyword.KeywordDetailActivity;
import com.quadebex.amzad.cn.R;

/** Opens the date range chooser inside the keyword detail screen. */
public final class KeywordDetailDateRangeClickListener implements View.OnClickListener {
    public final KeywordDetailActivity activity;

    public KeywordDetailDateRangeClickListener(KeywordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the activity's own fragment manager, so the chooser goes into this screen's
        // container.
        activity.getViewModel().show(activity.getSupportFragmentManager(), R.id.keyword_detail_fl_cdr_container, false);
    }
}
