/*
 * Controls the suggested-bid option of the batch change bid screen. select shows its form and
 * makes keep the chosen entry in the shared option group. deselect hides the form and clears the
 * factor field. build turns the factor and the direction into a signed percent and returns a
 * Suggested ChangeBidParam with it in the fourth slot. With keep selected any factor, even none,
 * is accepted; otherwise a non-zero number is required.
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

public final class SuggestBidSwitchController extends BatchChangeBidActivity.SwitchHelper {
    public final BatchChangeBidActivity activity;
    /**
     * Option group holding the keep, decrease and other option views; select uses it to make keep
     * the starting choice.
     */
    public final SelectionGroup<TextView> optionGroup;

    public SuggestBidSwitchController(BatchChangeBidActivity activity, SelectionGroup<TextView> optionGroup, View view) {
        super(asSwitch(view), null);
        this.activity = activity;
        this.optionGroup = optionGroup;
    }

    private static Switch asSwitch(View view) {
        Switch sw = (Switch) view;
        Intrinsics.checkNotNullExpressionValue(sw, "batch_change_bid_switch_suggest");
        return sw;
    }

    @Override
    public BatchChangeBidActivity.ChangeBidParam build() {
        // With decrease selected, 10 becomes -10; any other selected option leaves it as +10.
        BigDecimal unit = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_option_decrease))
                .isSelected() ? BigDecimal.valueOf(-1L) : BigDecimal.ONE;
        EditText text = (EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_factor);
        Intrinsics.checkNotNullExpressionValue(text, "batch_change_bid_edt_suggest_factor");
        BigDecimal value = DecimalParser.parse(KeyboardUtils.textOf(text));
        BigDecimal percent = value == null ? null : value.multiply(unit);

        boolean isKeep = ((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_option_keep)).isSelected();
        // With keep selected nothing is validated, so percent may be null, zero or whatever the
        // field holds. For example, keep with an empty field returns a null percent.
        if (!isKeep && (percent == null || DecimalUtils.isZero(percent))) {
            String string = activity.getString(R.string.batch_change_bid_msg_percent_zero);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_percent_zero)");
            throw new IllegalArgumentException(string);
        }
        // There is no lower bound here, so a decrease of 150 gives -150 and is accepted.
        return new BatchChangeBidActivity.ChangeBidParam("Suggested", null, null, percent);
    }

    @Override
    public void select() {
        super.select();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_form");
        view.setVisibility(View.VISIBLE);
        // Keep is the starting option, so a freshly shown form builds without a factor being
        // typed.
        optionGroup.select((TextView) activity.findViewById(R.id.batch_change_bid_tv_suggest_option_keep));
    }

    @Override
    public void deselect() {
        super.deselect();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_suggest_form);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_suggest_form");
        view.setVisibility(View.GONE);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_suggest_factor)).setText("");
    }
}
