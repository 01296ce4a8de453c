/*
 * Handles the two direction buttons of the percent option on the batch bid screen. One listener
 * class serves both buttons. The action code picks which text view is selected in the shared
 * selection group and which sample text is shown, so the example follows the chosen direction.
 */
package app.zalsaria;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import selection.SelectionGroup;

public final class PercentOptionClickListener implements View.OnClickListener {
    public final int action;
    public final SelectionGroup mutexGroup;
    public final BatchChangeBidActivity activity;

    public PercentOptionClickListener(SelectionGroup mutexGroup, BatchChangeBidActivity activity, int action) {
        this.action = action;
        this.mutexGroup = mutexGroup;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // 0 selects the decrease option, anything else the increase option
        switch (this.action) {
            case 0:
                SelectionGroup mutexGroup = this.mutexGroup;
                BatchChangeBidActivity batchChangeBidActivity = this.activity;
                // Views are looked up on each click rather than cached in the listener.
                mutexGroup.select((TextView) batchChangeBidActivity.findViewById(R.id.batch_change_bid_tv_percent_decrease));
                ((TextView) batchChangeBidActivity.findViewById(R.id.batch_change_bid_tv_percent_example)).setText(R.string.batch_change_bid_sample_decrease);
                return;
            default:
                SelectionGroup mutexGroup2 = this.mutexGroup;
                BatchChangeBidActivity batchChangeBidActivity2 = this.activity;
                mutexGroup2.select((TextView) batchChangeBidActivity2.findViewById(R.id.batch_change_bid_tv_percent_increase));
                ((TextView) batchChangeBidActivity2.findViewById(R.id.batch_change_bid_tv_percent_example)).setText(R.string.batch_change_bid_sample_increase);
                return;
        }
    }
}
