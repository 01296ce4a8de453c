/*
 * Runs after a confirmed keyword state change on the detail screen: it sets RESULT_OK so the
 * calling screen receives an OK result, then closes the activity.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.KeywordDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordDetailFinishOk extends Lambda<Unit> implements Function0<Unit> {
    public final KeywordDetailActivity activity;

    public KeywordDetailFinishOk(KeywordDetailActivity keywordDetailActivity) {
        super(0);
        this.activity = keywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
