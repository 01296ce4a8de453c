package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import kotlin.jvm.functions.Function0;

/**
 * Reloads the SB keyword list without unlocking interaction, unlike SbKeywordResultReloader, which
 * unlocks first.
 */
public final class SbKeywordRefresher extends Lambda<Unit> implements Function0<Unit> {
    public final SbKeywordResultActivity activity;
    public SbKeywordRefresher(SbKeywordResultActivity sbKeywordResultActivity) {
        super(0);
        this.activity = sbKeywordResultActivity;
    }
    
    @Override
    public Unit invoke() {
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
