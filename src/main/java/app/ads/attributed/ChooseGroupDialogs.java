/*
 * Lets the user keep the current ad group, via a callback, or pick another one on a separate
 * screen. showChooseAdGroupDialog$default fills defaulted arguments from a bit mask, then compares
 * the caller's type code with the given targeting and group types to decide between showing a
 * dialog and opening the chooser at once. The chooser's answer returns through the activity
 * result, which handleChooseGroupResult decodes into campaign id, group id and group type for the
 * caller's callback.
 */
package app.ads.attributed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.click.DismissClickListener;
import app.click.DismissClickListener2;

import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseGroupDialogs {

    /**
     * Each set bit in i2 replaces one argument with its default: 4 clears targetingType, 8 clears
     * groupType, 0x10 and 0x20 set the campaign and group states to "enabled".
     */
    public static void showChooseAdGroupDialog$default(Activity activity, int i, Integer campaignType, Integer targetingType, Integer groupType, String campaignState, String groupState, Function0 function0, int i2) {
        if ((i2 & 4) != 0) {
            targetingType = null;
        }
        if ((i2 & 8) != 0) {
            groupType = null;
        }
        String enabledCampaignState;
        if ((i2 & 0x10) != 0) {
            enabledCampaignState = "enabled";
        } else {
            // A state the caller gives is kept (it was dropped to null here, which then failed
            // the check below).
            enabledCampaignState = campaignState;
        }
        String enabledGroupState;
        if ((i2 & 0x20) != 0) {
            enabledGroupState = "enabled";
        } else {
            enabledGroupState = groupState;
        }
        // Both states must be non-null here; a caller passing null without setting the matching
        // bit fails at this check.
        Intrinsics.checkNotNullParameter(enabledCampaignState, "campaignState");
        Intrinsics.checkNotNullParameter(enabledGroupState, "groupState");

        ChooseGroupAction chooseGroupAction = new ChooseGroupAction(activity, campaignType, targetingType, groupType, enabledCampaignState, enabledGroupState);
        // Split the type code into its decimal digits
        Integer leadingDigit = i / 100;
        // For example, i = 123 gives leading digit 1, targeting digit 2 and group digit 3.
        Integer targetingTypeDigit = (i / 10) % 10;
        Integer groupTypeDigit = i % 10;
        leadingDigit.intValue();
        // The dialog is skipped when a given type differs from its digit: with i = 123,
        // targetingType 2 and groupType 4, the group digit 3 does not match, so the chooser opens
        // directly. A null type is never compared.
        if ((targetingType != null && targetingTypeDigit.intValue() != targetingType.intValue()) || (groupType != null && groupTypeDigit.intValue() != groupType.intValue())) {
            chooseGroupAction.invoke();
        } else {
            // Otherwise a dialog is shown: the close image gets a plain dismiss listener, the
            // "this" button is wired to function0 and the "other" button to the chooser action,
            // each together with the dialog.
            View viewInflate = activity.getLayoutInflater().inflate(R.layout.dialog_choose_ad_group, null);
            Dialog dialogShowAlertDialog = ContextExtensionKt.showAlertDialog(activity, 0, new DialogViewSetter(viewInflate));
            ((ImageView) viewInflate.findViewById(R.id.dialog_choose_group_img_close)).setOnClickListener(new DismissClickListener(dialogShowAlertDialog, 7));
            ((Button) viewInflate.findViewById(R.id.dialog_choose_group_btn_this)).setOnClickListener(new DismissClickListener2(dialogShowAlertDialog, function0, 2));
            ((Button) viewInflate.findViewById(R.id.dialog_choose_group_btn_other)).setOnClickListener(new DismissClickListener2(dialogShowAlertDialog, chooseGroupAction, 3));
        }
    }

    public static final void handleChooseGroupResult(int i, int i2, Intent intent, Function3<? super Long, ? super Long, ? super Integer, Unit> function3) {
        // Only a result for request code 2001, sent by ChooseGroupAction, with RESULT_OK (-1) is
        // handled; anything else is ignored.
        if (i == 2001 && i2 == -1) {
            // A successful result must carry an Intent; without one this throws
            // IllegalStateException.
            if (!(intent != null)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // Missing extras read as 0, so a caller cannot tell an absent id from an id of 0.
            long longExtra = intent.getLongExtra("campaignId", 0L);
            long longExtra2 = intent.getLongExtra("groupId", 0L);
            int intExtra = intent.getIntExtra("neGroupType", 0);
            function3.invoke(Long.valueOf(longExtra), Long.valueOf(longExtra2), Integer.valueOf(intExtra));
        }
    }
}
