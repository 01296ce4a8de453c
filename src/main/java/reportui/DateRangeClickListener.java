/*
 * Handles clicks in the date-range chooser; each button gets its own instance, and its type
 * selects the action. Types 0 and 1 open a date picker whose callback stores the picked date on
 * the fragment. Type 2 merges the picked dates with the range already in the view model and
 * publishes the result. Any other type resets the view model. Types 2 and up need the fragment's
 * viewModel to be set, or they throw.
 */
package reportui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.quadebex.ads.ui.report.ChooseDateRangeFragment;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.amzad.cn.R;

import app.ads.ui.DateRange;
import app.ads.ui.FormatUtils;

import java.util.Calendar;

/**
 * Holds no state of its own; it reads and writes the fragment's startDate, endDate and viewModel
 * on each click.
 */
public final class DateRangeClickListener implements View.OnClickListener {
    /** 0: start date, 1: end date, 2: confirm, other: reset */
    public final int type;
    public final ChooseDateRangeFragment fragment;

    public DateRangeClickListener(ChooseDateRangeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The picker opens on the range's current first date and reports the choice to
                // StartDatePickListener, which sets fragment.startDate.
                fragment.showDatePicker(
                        R.string.choose_date_range_hint_start_date,
                        (Calendar) fragment.getSelectedDates().getFirst(), new StartDatePickListener(fragment));
                break;
            }
            case 1: {
                // Same as the start case, but seeded from the second date and handled by
                // EndDatePickListener, which sets fragment.endDate.
                fragment.showDatePicker(
                        R.string.choose_date_range_hint_end_date,
                        (Calendar) fragment.getSelectedDates().getSecond(), new EndDatePickListener(fragment));
                break;
            }
            case 2: {
                // These are only the dates picked in this session; either may be null if the user
                // kept the existing value.
                Calendar startDate = fragment.startDate;
                Calendar endDate = fragment.endDate;
                ChooseDateRangeViewModel viewModel = fragment.viewModel;
                // Throws rather than return quietly, so a click before the view model is set fails
                // loudly.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String startDateString;
                String endDateString;
                int inputErrorHintRes = R.string.choose_date_range_hint_start_date;
                DateRange preDateRange = viewModel.dateRange.getValue();
                // A side counts as already set when the view model's current range has a string
                // for it, so confirming without picking is allowed for that side.
                boolean endDateCalendarEnabled = preDateRange != null && preDateRange.endDate != null;
                boolean startDateCalendarEnabled = preDateRange != null && preDateRange.startDate != null;
                //日期既未选择也没有已有值时提示错误信息
                if (startDate == null && !startDateCalendarEnabled) {
                    fragment.getInputInfo().setError(inputErrorHintRes);
                    break;
                } else if (endDate == null && !endDateCalendarEnabled) {
                    inputErrorHintRes = R.string.choose_date_range_hint_end_date;
                    fragment.getInputInfo().setError(inputErrorHintRes);
                    break;
                } else {
                    // Both picked: both are formatted with the same arguments and the old range is
                    // ignored.
                    if (startDate != null && endDate != null) {
                        startDateString = FormatUtils.formatCalendarDefaults(startDate, null, 1);
                        endDateString = FormatUtils.formatCalendarDefaults(endDate, null, 1);
                    } else {
                        // Mixed case: a picked side is formatted, an unpicked side reuses the old
                        // range's string. The checks above guarantee that fallback exists; for
                        // example, a new start with no new end yields the new formatted start and
                        // the previous end string.
                        startDateString = startDate == null ? null : FormatUtils.formatCalendarDefaults(startDate, null, 1);
                        if (startDateString == null) {
                            startDateString = preDateRange == null ? null : preDateRange.startDate;
                            if (startDateString == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                        }
                        endDateString = endDate == null ? null : FormatUtils.formatCalendarDefaults(endDate, null, 1);
                        if (endDateString == null) {
                            endDateString = preDateRange == null ? null : preDateRange.endDate;
                            if (endDateString == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                        }
                    }
                    // Replaces the LiveData value with a new DateRange built from the two strings.
                    viewModel.dateRange.setValue(new DateRange(0, null, startDateString, endDateString, 3));

                }
                break;
            }
            default: {
                // Reset path; the view model decides what reset restores.
                ChooseDateRangeViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.reset();
                break;
            }
        }

    }
}
