/*
 * No-argument callback with the same two steps as KeywordResultRefresher. It re-enables
 * interaction on the keyword result activity, then calls refresh on its page loader, and returns
 * Unit as Function0 requires.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity;
import kotlin.jvm.functions.Function0;

public final class KeywordResultReloader extends Lambda<Unit> implements Function0<Unit> {
    public final KeywordResultActivity activity;
    public KeywordResultReloader(KeywordResultActivity keywordResultActivity) {
        super(0);
        this.activity = keywordResultActivity;
    }
    
    @Override
    public Unit invoke() {
        this.activity.unlockInteraction();
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
