/*
 * Back-press handler body attached through addCallback: on a back press it unlocks interaction on
 * the SearchTermResultActivity and then removes its own callback, so later presses go to whatever
 * handles back next.
 */
package ui.report.actions;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallbackLambda extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {

    public final SearchTermResultActivity activity;

    public BackPressCallbackLambda(SearchTermResultActivity searchTermResultActivity) {
        super(1);
        this.activity = searchTermResultActivity;
    }

    @Override
    public Unit invoke(OnBackPressedCallback o) {
        OnBackPressedCallback onBackPressedCallback = o;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        // Interaction is unlocked before the callback is removed, and after removal this body
        // cannot run again for the same registration.
        this.activity.unlockInteraction();
        onBackPressedCallback.remove();
        return Unit.INSTANCE;
    }
}
