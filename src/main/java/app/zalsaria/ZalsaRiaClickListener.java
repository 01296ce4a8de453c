/*
 * Handles the batch bid screen's buttons, chosen by an action code. Confirming finds the first
 * checked switch in activity.helpers and builds its ChangeBidParam. It turns the parameter's type
 * into a confirmation text with the currency symbol and range text, then shows a prompt whose
 * confirm action runs ZalsaRiaSubmitTask. An exception thrown while building the parameter is
 * shown as a message; checks made after that are not caught here.
 */
package app.zalsaria;

import android.view.View;

import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity.ChangeBidParam;
import com.quadebex.ads.ui.report.group.BatchChangeBidActivity.SwitchHelper;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import util.DecimalUtils;
import app.click.PromptDialogKt;

import java.math.BigDecimal;
import java.util.Iterator;

public final class ZalsaRiaClickListener implements View.OnClickListener {
    public final int action;
    public final BatchChangeBidActivity activity;

    public ZalsaRiaClickListener(BatchChangeBidActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BatchChangeBidActivity activity = this.activity;
        // 0 clears the current selection, 1 confirms the checked option
        switch (this.action) {
            case 0:
                // Only deselects the switch; defaultHelper keeps pointing at it.
                SwitchHelper switchHelper = activity.defaultHelper;
                if (switchHelper != null) {
                    switchHelper.deselect();
                }
                return;
            case 1:
                ChangeBidParam optionParam;
                try {
                    SwitchHelper found = null;
                    // Takes the first checked switch in list order; if several are checked, later
                    // ones are ignored.
                    Iterator iterator = activity.helpers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object element = iterator.next();
                        if (((SwitchHelper) element).toggle.isChecked()) {
                            found = (SwitchHelper) element;
                            break;
                        }
                    }
                    SwitchHelper checked = found;
                    if (checked != null) {
                        // build() reads the option's own input and may throw; then its message is
                        // shown and no prompt opens.
                        optionParam = checked.build();
                    } else {
                        optionParam = null;
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    // An exception without a message shows an empty message rather than failing on
                    // null.
                    activity.getPresenter().showMessage(message == null ? "" : message);
                    return;
                }
                // No checked switch gives a null parameter, which falls through to the
                // invalid-selection message below.
                if (optionParam != null) {
                    // The type decides which of bid, percent and factor are read; the others may
                    // be null.
                    String type = optionParam.type;
                    BigDecimal bid = optionParam.bid;
                    BigDecimal percent = optionParam.percent;
                    BigDecimal factor = optionParam.factor;
                    // Looked up for every type, though only the Default and Custom prompts use the
                    // symbol.
                    String currencySymbol = SearchWebKt.requireAdsProfile().getCurrencySymbol();
                    String suggestRange;
                    String prompt;
                    // Each type needs a different field of the parameter. A type not listed here
                    // throws, so a new option type must be added both here and in
                    // ZalsaRiaSubmitTask.
                    switch (type) {
                        case "Suggested":
                        case "RangeStart":
                        case "RangeEnd": {
                            String baselineStr;
                            // Among these three types only the baseline label differs; the rest of
                            // the prompt is built the same way.
                            switch (type) {
                                case "Suggested":
                                    baselineStr = activity.getString(R.string.batch_change_bid_option_suggest_bid);
                                    break;
                                case "RangeStart":
                                    baselineStr = activity.getString(R.string.batch_change_bid_option_suggest_start);
                                    break;
                                case "RangeEnd":
                                    baselineStr = activity.getString(R.string.batch_change_bid_option_suggest_end);
                                    break;
                                default:
                                    throw new IllegalStateException("unexpected type " + type);
                            }
                            // A null or zero factor means the suggested value is used unchanged,
                            // so the shorter prompt without a percentage is chosen. Example: a
                            // factor of -15 gives the decrease label, the formatted 15 and %,
                            // while 0 or null gives the plain suggest prompt.
                            if (factor != null && !DecimalUtils.isZero(factor)) {
                                if (factor.compareTo(BigDecimal.ZERO) > 0) {
                                    suggestRange = activity.getString(R.string.batch_change_bid_option_percentage_increase) + FormatUtils.formatAmountDefaults(factor, false, 1) + '%';
                                } else {
                                    suggestRange = activity.getString(R.string.batch_change_bid_option_percentage_decrease) + FormatUtils.formatAmountDefaults(factor.abs(), false, 1) + '%';
                                }
                                prompt = activity.getString(R.string.batch_change_bid_msg_prompt_suggest_factor, baselineStr, activity.rangeString, suggestRange);
                            } else {
                                prompt = activity.getString(R.string.batch_change_bid_msg_prompt_suggest, baselineStr, activity.rangeString);
                            }
                            break;
                        }
                        case "Default": {
                            SpGroupInfoVo adGroup = activity.adGroup;
                            // The Default parameter carries no bid, so the amount shown comes from
                            // the ad group. If there is no ad group or no default bid, this throws
                            // IllegalStateException, which is not caught in this method.
                            BigDecimal defaultBid = adGroup == null ? null : adGroup.getDefaultBid();
                            if (defaultBid == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            // Example: with symbol $ and default bid 0.50, the prompt gets $, the
                            // formatted 0.50 and the range text.
                            prompt = activity.getString(R.string.batch_change_bid_msg_prompt_default, currencySymbol, FormatUtils.formatAmountDefaults(defaultBid, false, 1), activity.rangeString);
                            break;
                        }
                        case "Percent": {
                            if (percent == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            // The sign picks the wording and abs() drops it: 5 reads as increase
                            // 5%, -5 as decrease 5%. Zero falls into the decrease branch.
                            if (percent.compareTo(BigDecimal.ZERO) > 0) {
                                suggestRange = activity.getString(R.string.batch_change_bid_option_percentage_increase) + FormatUtils.formatAmountDefaults(percent, false, 1) + '%';
                            } else {
                                suggestRange = activity.getString(R.string.batch_change_bid_option_percentage_decrease) + FormatUtils.formatAmountDefaults(percent.abs(), false, 1) + '%';
                            }
                            prompt = activity.getString(R.string.batch_change_bid_msg_prompt_percent, suggestRange, activity.rangeString);
                            break;
                        }
                        case "Custom": {
                            // A custom bid is an absolute amount, so it is shown with the currency
                            // symbol.
                            if (bid == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            prompt = activity.getString(R.string.batch_change_bid_msg_prompt_absolute, currencySymbol, FormatUtils.formatAmountDefaults(bid, false, 1), activity.rangeString);
                            break;
                        }
                        default:
                            throw new IllegalStateException("Unexpected type " + type);
                    }
                    String backLabel = activity.getString(R.string.app_action_back);
                    String confirmLabel = activity.getString(R.string.batch_change_bid_msg_prompt_confirm);
                    // Nothing is sent from here. The request is only built when ZalsaRiaSubmitTask
                    // runs with the chosen parameter.
                    PromptDialogKt.showPrompt(activity, null, prompt, false, backLabel, null, confirmLabel, new ZalsaRiaSubmitTask(activity, optionParam), 21);
                    return;
                }
                activity.getPresenter().showMessage(R.string.batch_change_bid_msg_invalid_selection);
                return;
            default:
                // Any action code other than 0 and 1 lands here.
                activity.openHistory();
                return;
        }
    }
}
