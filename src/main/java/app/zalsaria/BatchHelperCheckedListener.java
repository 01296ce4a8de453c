/*
 * Ties one option switch, found by its index in activity.helpers, to the activity's defaultHelper.
 * Checking it deselects the previous default, selects this switch and makes it the new default.
 * Unchecking only deselects the current default.
 */
package app.zalsaria;

import android.widget.CompoundButton;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity.SwitchHelper;

import java.util.List;

public final class BatchHelperCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BatchChangeBidActivity activity;
    /**
     * Index into activity.helpers, so it must be in range or List.get throws.
     */
    public final int position;

    public BatchHelperCheckedListener(BatchChangeBidActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BatchChangeBidActivity activity = this.activity;
        int position = this.position;
        if (isChecked) {
            SwitchHelper switchHelper = activity.defaultHelper;
            // Null before any option has been chosen, so there may be nothing to deselect.
            if (switchHelper != null) {
                switchHelper.deselect();
            }
            List list = activity.helpers;
            ((SwitchHelper) list.get(position)).select();
            List list2 = activity.helpers;
            activity.defaultHelper = (SwitchHelper) list2.get(position);
        } else {
            SwitchHelper switchHelper2 = activity.defaultHelper;
            if (switchHelper2 != null) {
                switchHelper2.deselect();
            }
        }
    }
}
