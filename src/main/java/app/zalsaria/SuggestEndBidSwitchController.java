/*
 * Controls the suggested-range-end option of the batch change bid screen and mirrors the other
 * suggest controllers with its own views. select shows the end form and picks its keep option in
 * the shared group. deselect hides the form and clears its factor field. build reads the factor
 * and direction, applies the sign, validates the result and returns a RangeEnd ChangeBidParam with
 * the percent in the fourth slot.
 */
package app.zalsaria;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import app.text.DecimalParser;
import selection.SelectionGroup;
import app.util.KeyboardUtils;
import util.DecimalUtils;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class SuggestEndBidSwitchController extends BatchChangeBidActivity.SwitchHelper {
    public final BatchChangeBidActivity activity;
    /**
     * Shared option group in which select makes the end-form keep option the default choice.
     */
    public final SelectionGroup<TextView> optionGroup;

    public SuggestEndBidSwitchController(BatchChangeBidActivity activity, SelectionGroup<TextView> optionGroup, View view) {
        super(asSwitch(view), null);
        this.activity = activity;
        this.optionGroup = optionGroup;
    }

    private static Switch asSwitch(View view) {
        Switch sw = (Switch) view;
        Intrinsics.checkNotNullExpressionValue(sw, "batch_change_bid_switch_suggest_end");
        return sw;
    }

    @Override
    public BatchChangeBidActivity.ChangeBidParam build() {
        // Only the end-form decrease toggle flips the sign. For example, a factor of 8 with
        // decrease selected gives -8, and otherwise +8.
        BigDecimal unit = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_end_option_decrease))
                .isSelected() ? BigDecimal.valueOf(-1L) : BigDecimal.ONE;
        EditText text = (EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_end_factor);
        Intrinsics.checkNotNullExpressionValue(text, "batch_change_bid_edt_suggest_end_factor");
        BigDecimal value = DecimalParser.parse(KeyboardUtils.textOf(text));
        // An empty or unparseable field leaves percent null, and it is multiplied by the sign only
        // when it is present.
        BigDecimal percent = value == null ? null : value.multiply(unit);

        boolean isKeep = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_end_option_keep)).isSelected();
        // Keep skips validation, so a null or zero percent is returned as is. The increase and
        // decrease options need a non-zero factor.
        if (!isKeep && (percent == null || DecimalUtils.isZero(percent))) {
            String string = activity.getString(R.string.batch_change_bid_msg_percent_zero);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_percent_zero)");
            throw new IllegalArgumentException(string);
        }
        // No range check applies, so any non-zero signed factor, including -100 or below, is
        // passed through.
        return new BatchChangeBidActivity.ChangeBidParam("RangeEnd", null, null, percent);
    }

    @Override
    public void select() {
        super.select();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_end_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_end_form");
        view.setVisibility(View.VISIBLE);
        // Keep is chosen on every select, so switching back to this option resets the direction.
        optionGroup.select((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_end_option_keep));
    }

    @Override
    public void deselect() {
        super.deselect();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_end_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_end_form");
        view.setVisibility(View.GONE);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_end_factor)).setText("");
    }
}
