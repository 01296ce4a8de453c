/*
 * Serves two views of the active product screen with one listener class, choosing the action by
 * which. A value of 0 opens the date range chooser inside the screen's container. Any other value
 * opens the sort dialog, and SortSelectionCallback handles the mode the user picks.
 */
package app.zalsaria;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.group.ActiveProductActivity;
import com.quadebex.amzad.cn.R;

import app.ads.attributed.SortModes;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveProductClickListener implements View.OnClickListener {
    /**
     * 0 selects the date range action; every other value selects sorting.
     */
    public final int which;
    public final ActiveProductActivity activity;

    public ActiveProductClickListener(ActiveProductActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (which) {
            case 0: {
                ActiveProductActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChooseDateRangeViewModel viewModel = activity.getDateRangeViewModel();
                FragmentManager fm = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The chooser is hosted in active_product_fl_cdr_container through the activity's
                // support fragment manager.
                viewModel.show(fm, R.id.active_product_fl_cdr_container, false);
                return;
            }
            default: {
                ActiveProductActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity's current sortMode is passed along with the basic modes, and
                // SortSelectionCallback later stores the picked mode back into that same field.
                SortModes.showSortDialog(activity, SortModes.basicSortModes, activity.sortMode, new SortSelectionCallback(activity));
                return;
            }
        }
    }
}
