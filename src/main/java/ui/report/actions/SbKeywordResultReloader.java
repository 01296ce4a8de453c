package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import kotlin.jvm.functions.Function0;

/**
 * SbKeywordBulkStateListener passes this to the pause confirmation. It unlocks interaction, then
 * reloads the list.
 */
public final class SbKeywordResultReloader extends Lambda<Unit> implements Function0<Unit> {
    public final SbKeywordResultActivity activity;
    public SbKeywordResultReloader(SbKeywordResultActivity sbKeywordResultActivity) {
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
