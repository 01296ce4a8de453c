package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import kotlin.jvm.functions.Function0;

/**
 * SbKeywordBulkStateListener passes this to the archive confirmation. Like the pause variant, it
 * unlocks interaction, then reloads.
 */
public final class SbKeywordResultReloaderAlt extends Lambda<Unit> implements Function0<Unit> {
    public final SbKeywordResultActivity activity;
    public SbKeywordResultReloaderAlt(SbKeywordResultActivity sbKeywordResultActivity) {
        super(0);
        this.activity = sbKeywordResultActivity;
    }
    
    @Override
    public Unit invoke() {
        this.activity.unlockInteraction();
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
