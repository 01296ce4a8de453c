package reportui;

import a5.i_2;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.ui.report.ChooseDateRangeFragment;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;

import java.util.Date;

import app.util.types.m_2;

import z4.p_2;

/**
 * Runs when an end date is picked. It stores it on the fragment and shows it; the view model is
 * untouched until confirm.
 */
public final class EndDatePickListener extends i_2 implements p_2 {
    public final ChooseDateRangeFragment fragment;

    public EndDatePickListener(ChooseDateRangeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dateObject, Object viewObject) {
        Date date = (Date) dateObject;
        s.a_2.g(date, "date");
        fragment.endDate = ChooseDateRangeFragment.toCalendar(fragment, date);
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.cdr_tv_end_date)))
                .setText(fragment.endDate != null ? FormatUtils.formatCalendar(fragment.endDate, "yyyy/MM/dd") : null);
        return m_2.a;
    }
}
