/*
 * Has the same effect as SbKeywordDetailFinishOk: it sets RESULT_OK and then finishes the Sb
 * keyword detail activity, so the caller sees an OK result.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordDetailFinishOkAlt extends Lambda<Unit> implements Function0<Unit> {
    public final SbKeywordDetailActivity activity;

    public SbKeywordDetailFinishOkAlt(SbKeywordDetailActivity sbKeywordDetailActivity) {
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
