package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a keyword action finishes. It unlocks interaction on the screen first, then reloads
 * the paged list.
 */
public final class KeywordResultRefresher extends Lambda implements Function0 {
    public final KeywordResultActivity activity;
    public KeywordResultRefresher(KeywordResultActivity keywordResultActivity) {
        super(0);
        this.activity = keywordResultActivity;
    }
    
    @Override
    public Object invoke() {
        this.activity.unlockInteraction();
        this.activity.pageLoader.reload();
        return Unit.INSTANCE;
    }
}
