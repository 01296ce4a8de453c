/*
 * Receives the value picked in the Sb keyword report's sort dialog and writes it into the keyword
 * view model's filterQuery, so anything observing that value sees the choice; the group report's
 * counterpart writes sortOrder instead.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordSearchTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final SbKeywordReportActivity activity;

    public SbKeywordSearchTextSetter(SbKeywordReportActivity sbKeywordReportActivity) {
        super(1);
        this.activity = sbKeywordReportActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        SbKeywordReportActivity sbKeywordReportActivity = this.activity;
        sbKeywordReportActivity.getKeywordViewModel().getFilterQuery().setValue(str2);
        return Unit.INSTANCE;
    }
}
