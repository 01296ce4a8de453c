/*
 * Zero-argument Kotlin callback bound to one target result activity; invoking it restores the
 * screen's interactivity, reloads its paged data and returns Unit.
 */
package ui.report.actions;

import com.quadebex.ads.ui.report.analyze.TargetResultActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TargetReloadAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final TargetResultActivity activity;

    /**
     * @param activity TargetResultActivity
     */
    public TargetReloadAction(final TargetResultActivity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Unlocks interaction before pageLoader.refresh(); the same steps as TargetRefreshAction.
        this.activity.unlockInteraction();
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
