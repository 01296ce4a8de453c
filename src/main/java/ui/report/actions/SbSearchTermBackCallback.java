/*
 * Back-press handler for the search-term result screen. It is invoked with the callback it was
 * registered through, unlocks interaction on the activity, then removes that callback. Only the
 * first back press is intercepted this way.
 */
package ui.report.actions;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbSearchTermBackCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final SbSearchTermResultActivity activity;

    @Override
    public Unit invoke(OnBackPressedCallback onBackPressedCallback) {
        OnBackPressedCallback onBackPressedCallback2 = onBackPressedCallback;
        Intrinsics.checkNotNullParameter(onBackPressedCallback2, "$this$addCallback");
        // Unlocking happens before removal. Later back presses go to the next registered callback
        // or to the default behavior.
        this.activity.unlockInteraction();
        // One-shot callback: detach after the first back press
        onBackPressedCallback2.remove();
        return Unit.INSTANCE;
    }

    public SbSearchTermBackCallback(SbSearchTermResultActivity sbSearchTermResultActivity) {
        super(1);
        this.activity = sbSearchTermResultActivity;
    }
}
