/*
 * Receives the start date chosen in the date picker, converts it to a Calendar through the
 * fragment and stores it as fragment.startDate. It then shows that date as year/month/day in the
 * start-date text view. The second argument is ignored.
 */
package reportui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.ui.report.ChooseDateRangeFragment;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;

import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StartDatePickListener extends Lambda implements Function2 {
    public final ChooseDateRangeFragment fragment;

    public StartDatePickListener(ChooseDateRangeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dateObject, Object viewObject) {
        Date date = (Date) dateObject;
        Intrinsics.checkNotNullParameter(date, "date");
        // fragment.startDate is what the confirm click in DateRangeClickListener later formats and
        // publishes; this assignment alone changes nothing in the view model.
        fragment.startDate = ChooseDateRangeFragment.toCalendar(fragment, date);
        // Reads the view each time, since the fragment's view may have been recreated since the
        // picker opened.
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.cdr_tv_start_date)))
                .setText(fragment.startDate != null ? FormatUtils.formatCalendar(fragment.startDate, "yyyy/MM/dd") : null);
        return Unit.INSTANCE;
    }
}
