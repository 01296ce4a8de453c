/*
 * No-argument Kotlin callback that refreshes the keyword result screen's page loader and returns
 * Unit; its only state is the activity it was built with.
 */
package ui.report.actions;

import com.quadebex.ads.ui.report.analyze.KeywordResultActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class KeywordReloadAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final KeywordResultActivity activity;

    /**
     * @param activity KeywordResultActivity
     */
    public KeywordReloadAction(final KeywordResultActivity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Unlike the target actions, this skips unlockInteraction before pageLoader.refresh().
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
