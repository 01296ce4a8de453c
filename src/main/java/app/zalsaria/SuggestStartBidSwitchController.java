/*
 * Controls the suggested-range-start option of the batch change bid screen with the same flow as
 * the other suggest controllers, bound to the start-form views. select shows the start form and
 * selects its keep option in the shared group. deselect hides the form and clears its factor
 * field. build combines the factor with the direction sign and rejects a missing or zero result
 * unless keep is selected. It then returns a RangeStart ChangeBidParam with the percent in the
 * fourth slot.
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

public final class SuggestStartBidSwitchController extends BatchChangeBidActivity.SwitchHelper {
    public final BatchChangeBidActivity activity;
    /**
     * Shared option group; select uses it to make the start-form keep option the active choice.
     */
    public final SelectionGroup<TextView> optionGroup;

    public SuggestStartBidSwitchController(BatchChangeBidActivity activity, SelectionGroup<TextView> optionGroup, View view) {
        super(asSwitch(view), null);
        this.activity = activity;
        this.optionGroup = optionGroup;
    }

    private static Switch asSwitch(View view) {
        Switch sw = (Switch) view;
        Intrinsics.checkNotNullExpressionValue(sw, "batch_change_bid_switch_suggest_start");
        return sw;
    }

    @Override
    public BatchChangeBidActivity.ChangeBidParam build() {
        // Decrease makes the sign -1 and every other option +1. For example, a factor of 12
        // becomes -12 under decrease and 12 otherwise.
        BigDecimal unit = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_start_option_decrease))
                .isSelected() ? BigDecimal.valueOf(-1L) : BigDecimal.ONE;
        EditText text = (EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_start_factor);
        Intrinsics.checkNotNullExpressionValue(text, "batch_change_bid_edt_suggest_start_factor");
        BigDecimal value = DecimalParser.parse(KeyboardUtils.textOf(text));
        // percent stays null when the field holds no usable number, and that null is reported only
        // when keep is not selected.
        BigDecimal percent = value == null ? null : value.multiply(unit);

        boolean isKeep = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_start_option_keep)).isSelected();
        // With increase or decrease selected, an empty field or a zero value such as 0.0 fails.
        // With keep selected, both pass unchanged.
        if (!isKeep && (percent == null || DecimalUtils.isZero(percent))) {
            String string = activity.getString(R.string.batch_change_bid_msg_percent_zero);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_percent_zero)");
            throw new IllegalArgumentException(string);
        }
        // Only the fourth argument carries the percent; no bound limits how large an increase or
        // decrease may be.
        return new BatchChangeBidActivity.ChangeBidParam("RangeStart", null, null, percent);
    }

    @Override
    public void select() {
        super.select();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_start_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_start_form");
        view.setVisibility(View.VISIBLE);
        // Selecting keep on each select makes the form start from the option that needs no factor.
        optionGroup.select((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_start_option_keep));
    }

    @Override
    public void deselect() {
        super.deselect();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_start_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_start_form");
        view.setVisibility(View.GONE);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_start_factor)).setText("");
    }
}
