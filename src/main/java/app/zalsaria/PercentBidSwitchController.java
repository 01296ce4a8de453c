/*
 * Controls the percent option of the batch change bid screen. select shows the percent input,
 * preselects the decrease direction and focuses the field. deselect hides the input, clears both
 * direction toggles and the text, and hides the keyboard. build multiplies the typed value by -1
 * or 1 according to the direction. It returns a Percent ChangeBidParam with the signed percent in
 * the third slot, or throws IllegalArgumentException for a missing or zero value or a decrease of
 * 100 or more.
 */
package app.zalsaria;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import app.text.DecimalParser;
import app.util.KeyboardUtils;
import util.DecimalUtils;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PercentBidSwitchController extends BatchChangeBidActivity.SwitchHelper {
    public final BatchChangeBidActivity activity;

    public PercentBidSwitchController(BatchChangeBidActivity activity, View view) {
        super(asSwitch(view), null);
        this.activity = activity;
    }

    private static Switch asSwitch(View view) {
        Switch sw = (Switch) view;
        Intrinsics.checkNotNullExpressionValue(sw, "batch_change_bid_switch_percent");
        return sw;
    }

    @Override
    public BatchChangeBidActivity.ChangeBidParam build() {
        // Only the decrease toggle is checked, so any other state counts as an increase. For
        // example, 15 with decrease selected becomes -15, and without it stays +15.
        BigDecimal unit = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_percent_decrease)).isSelected()
                ? BigDecimal.valueOf(-1L) : BigDecimal.ONE;
        EditText text = (EditText) activity.findViewById(R.id.batch_change_bid_edt_percent);
        Intrinsics.checkNotNullExpressionValue(text, "batch_change_bid_edt_percent");
        BigDecimal value = DecimalParser.parse(KeyboardUtils.textOf(text));
        // A null parse result stays null, so the next check treats missing text like zero.
        BigDecimal percent = value == null ? null : value.multiply(unit);
        // Both a missing number and a zero value such as 0 or 0.00 fail with the same percent-zero
        // message.
        if (percent == null || DecimalUtils.isZero(percent)) {
            String string = activity.getString(R.string.batch_change_bid_msg_percent_zero);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_percent_zero)");
            throw new IllegalArgumentException(string);
        }
        // a decrease must stay above -100%
        if (percent.compareTo(BigDecimal.ZERO) < 0 && percent.compareTo(BigDecimal.valueOf(-100L)) <= 0) {
            // Decrease 100 gives -100, which fails because -100 is not below -100. Decrease 99.5
            // gives -99.5, which passes, and increases have no upper limit here.
            String string = activity.getString(R.string.batch_change_bid_msg_percent_decrease_hundred);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_percent_decrease_hundred)");
            throw new IllegalArgumentException(string);
        }
        // Only the third argument carries the signed percent; the absolute bid and suggest slots
        // stay null.
        return new BatchChangeBidActivity.ChangeBidParam("Percent", null, percent, null);
    }

    @Override
    public void select() {
        super.select();
        View view = (ConstraintLayout) activity.findViewById(R.id.batch_change_bid_cs_percent_input);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_cs_percent_input");
        // After showing the input, decrease is marked selected as the default direction and the
        // field gets focus.
        view.setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.batch_change_bid_tv_percent_decrease)).setSelected(true);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_percent)).requestFocus();
    }

    @Override
    public void deselect() {
        super.deselect();
        View view = (ConstraintLayout) activity.findViewById(R.id.batch_change_bid_cs_percent_input);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_cs_percent_input");
        view.setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.batch_change_bid_tv_percent_decrease)).setSelected(false);
        ((TextView) activity.findViewById(R.id.batch_change_bid_tv_percent_increase)).setSelected(false);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_percent)).setText("");
        // Clearing both toggles and the text on deselect means the next select starts again from
        // decrease with an empty field.
        KeyboardUtils.hideKeyboard(activity);
    }
}
