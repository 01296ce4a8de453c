package ui.report.actions;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot back handler: it unlocks interaction, then removes itself, so later back presses go to
 * the next callback instead.
 */
public final class BackPressCallbackLambda extends Lambda implements Function1 {

    public final SearchTermResultActivity activity;

    public BackPressCallbackLambda(SearchTermResultActivity searchTermResultActivity) {
        super(1);
        this.activity = searchTermResultActivity;
    }

    @Override
    public Object invoke(Object o) {
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) o;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        this.activity.unlockInteraction();
        onBackPressedCallback.remove();
        return Unit.INSTANCE;
    }
}
