/*
 * Finishes the Sb keyword detail activity with RESULT_OK, setting the result first so that it
 * reaches the calling screen; a result set after finish() would not be delivered.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordDetailFinishOk extends Lambda<Unit> implements Function0<Unit> {
    public final SbKeywordDetailActivity activity;

    public SbKeywordDetailFinishOk(SbKeywordDetailActivity sbKeywordDetailActivity) {
        super(0);
        this.activity = sbKeywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
