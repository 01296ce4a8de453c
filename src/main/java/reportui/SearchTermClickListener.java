/*
 * Handles the two clickable controls of the search-term ranking screen; type 0 flips the sort
 * direction and any other type opens the date-range chooser. Sorting supports five fields, each
 * with an Asc and a Desc mode, and a click swaps between the two modes of the current field while
 * keeping that field. The new mode is stored on the activity, bound to the UI and followed by a
 * refresh, in that order.
 */
package reportui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.SearchTermRankActivity;
import com.quadebex.amzad.cn.R;

/**
 * Keeps only a reference to the activity; all sort state lives in activity.sortMode.
 */
public final class SearchTermClickListener implements View.OnClickListener {
    /** 0: toggle sort mode, other: choose date range */
    public final int type;
    public final SearchTermRankActivity activity;

    public SearchTermClickListener(SearchTermRankActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // sortMode must be set before the first click; a null value throws the
                // uninitialized-property exception instead of falling through.
                String current = activity.sortMode;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortMode");
                    throw null;
                }
                String next;
                // Maps each mode to its opposite direction on the same field, so two clicks return
                // to the start: costAsc becomes costDesc, then costAsc again.
                switch (current) {
                    case "creationDateAsc":
                        next = "creationDateDesc";
                        // The field is written before binding and refreshing, so both run with the
                        // new mode already stored on the activity.
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "creationDateDesc":
                        next = "creationDateAsc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "impressionAsc":
                        next = "impressionDesc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "impressionDesc":
                        next = "impressionAsc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "clickAsc":
                        next = "clickDesc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "clickDesc":
                        next = "clickAsc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "costAsc":
                        next = "costDesc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "costDesc":
                        next = "costAsc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "conversionAsc":
                        next = "conversionDesc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    case "conversionDesc":
                        next = "conversionAsc";
                        activity.sortMode = next;
                        activity.bindSortMode(next);
                        activity.refreshHelper.refresh();
                        break;
                    // Any other string, including a differently cased one such as "costasc", is
                    // rejected with its value in the message, and the mode stays as it was.
                    default:
                        String modeDescription = current;
                        throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown mode ", modeDescription));
                }
                break;
            }
            default: {
                // Opens the chooser through the activity's ChooseDateRangeViewModel, placing it in
                // the str_fl_container view.
                ChooseDateRangeViewModel model = activity.getViewModel();
                FragmentManager fm = activity.getSupportFragmentManager();
                // Raises an error naming supportFragmentManager if the activity returns no
                // fragment manager.
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                model.show(fm, R.id.str_fl_container, false);
                break;
            }
        }
    }
}
