/*
 * Opens the ad-group chooser screen from an activity when invoked, passing the campaign and group
 * filters as route parameters. Its request code 2001 is the one handleChooseGroupResult in
 * ChooseGroupDialogs checks, so the chosen group comes back through that method.
 */
package app.ads.attributed;

import android.app.Activity;

import app.util.CommonUtilsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseGroupAction extends Lambda implements Function0 {
    public final Activity activity;
    public final String campaignState;
    public final Integer campaignType;
    public final Integer groupType;
    public final String groupState;
    public final Integer targetingType;

    public ChooseGroupAction(Activity activity, Integer num, Integer num2, Integer num3, String str, String str2) {
        super(0);
        this.activity = activity;
        this.campaignType = num;
        this.targetingType = num2;
        this.groupType = num3;
        this.campaignState = str;
        this.groupState = str2;
    }

    public Object invoke() {
        // Null type filters are still put into the map under their keys; both states are passed as
        // strings.
        CommonUtilsKt.navigateFromActivity(activity, "/group/chooseAdGroup", MapsKt.mapOf(new Pair("campaignType", campaignType), new Pair("targetingType", targetingType), new Pair("groupType", groupType), new Pair("campaignState", campaignState), new Pair("groupState", groupState)), 2001, null, null);
        return Unit.INSTANCE;
    }
}
