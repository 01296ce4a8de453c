/*
 * Result handler that ignores the reported number and only fires the Sb keyword adapter's
 * onDataInvalidated hook; unlike KeywordBatchUpdateResult, it shows no message.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordReportRefresh extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SbKeywordReportAdapter adapter;

    public SbKeywordReportRefresh(SbKeywordReportAdapter sbKeywordReportAdapter) {
        super(1);
        this.adapter = sbKeywordReportAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        this.adapter.onDataInvalidated.invoke();
        return Unit.INSTANCE;
    }
}
