/*
 * Controls the absolute-bid option of the batch change bid screen through the shared switch helper
 * base. When the option is selected, select shows the absolute input row and focuses its field.
 * When it is deselected, deselect hides the row and empties the field. build reads that field,
 * parses it as a decimal and checks it against the activity's minBidLimit and maxBidLimit. It then
 * returns a Custom ChangeBidParam holding the bid, or throws IllegalArgumentException with a
 * localized message.
 */
package app.zalsaria;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.text.DecimalParser;
import app.util.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class AbsoluteBidSwitchController extends BatchChangeBidActivity.SwitchHelper {
    public final BatchChangeBidActivity activity;

    public AbsoluteBidSwitchController(BatchChangeBidActivity activity, View view) {
        // The Switch is cast in a static helper because Java requires the super call to come
        // first, so no instance code can run before it.
        super(asSwitch(view), null);
        this.activity = activity;
    }

    private static Switch asSwitch(View view) {
        Switch sw = (Switch) view;
        Intrinsics.checkNotNullExpressionValue(sw, "batch_change_bid_switch_absolute");
        return sw;
    }

    @Override
    public BatchChangeBidActivity.ChangeBidParam build() {
        EditText text = (EditText) activity.findViewById(R.id.batch_change_bid_edt_absolute);
        Intrinsics.checkNotNullExpressionValue(text, "batch_change_bid_edt_absolute");
        // A null result from the parser, meaning the field held no usable number, is reported with
        // the missing-bid message before any limit is checked.
        BigDecimal bid = DecimalParser.parse(KeyboardUtils.textOf(text));
        if (bid == null) {
            String string = activity.getString(R.string.batch_change_bid_msg_custom_without_bid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batch_change_bid_msg_custom_without_bid)");
            throw new IllegalArgumentException(string);
        }
        // Both bounds are inclusive and compareTo ignores scale. For example, with limits 0.02 and
        // 1000, the values 0.02, 1.0 and 1000.00 pass, 0.01 fails the minimum and 1000.01 fails
        // the maximum.
        if (bid.compareTo(activity.minBidLimit) >= 0) {
            if (bid.compareTo(activity.maxBidLimit) <= 0) {
                // For an absolute bid only the second argument is filled; the two percent slots
                // stay null.
                return new BatchChangeBidActivity.ChangeBidParam("Custom", bid, null, null);
            }
            // Reached only when the bid is above maxBidLimit; the message embeds the limit as
            // formatted by FormatUtils.
            BigDecimal maxBidLimit = activity.maxBidLimit;
            Intrinsics.checkNotNullExpressionValue(maxBidLimit, "maxBidLimit");
            String string = activity.getString(R.string.batch_change_bid_msg_custom_max_bid,
                    FormatUtils.formatAmountDefaults(maxBidLimit, false, 1));
            Intrinsics.checkNotNullExpressionValue(string,
                    "getString(\n                            R.string.batch_change_bid_msg_custom_max_bid,\n                            maxBidLimit.toTsString()\n                        )");
            throw new IllegalArgumentException(string);
        }
        // Reached only when the bid is below minBidLimit.
        BigDecimal minBidLimit = activity.minBidLimit;
        Intrinsics.checkNotNullExpressionValue(minBidLimit, "minBidLimit");
        String string = activity.getString(R.string.batch_change_bid_msg_custom_min_bid,
                FormatUtils.formatAmountDefaults(minBidLimit, false, 1));
        Intrinsics.checkNotNullExpressionValue(string,
                "getString(\n                            R.string.batch_change_bid_msg_custom_min_bid,\n                            minBidLimit.toTsString()\n                        )");
        throw new IllegalArgumentException(string);
    }

    @Override
    public void select() {
        super.select();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_absolute_input);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_absolute_input");
        // Showing the row and then requesting focus lets the user type the bid right after
        // switching on.
        view.setVisibility(View.VISIBLE);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_absolute)).requestFocus();
    }

    @Override
    public void deselect() {
        super.deselect();
        View view = (LinearLayout) activity.findViewById(R.id.batch_change_bid_ll_absolute_input);
        Intrinsics.checkNotNullExpressionValue(view, "batch_change_bid_ll_absolute_input");
        // Clearing the text means a later select starts empty, so build cannot read a value typed
        // before the switch was turned off.
        view.setVisibility(View.GONE);
        ((EditText) activity.findViewById(R.id.batch_change_bid_edt_absolute)).setText("");
    }
}
