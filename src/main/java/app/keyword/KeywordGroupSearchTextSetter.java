/*
 * Receives the value picked in the keyword group report's sort dialog and writes it into the
 * keyword view model's sortOrder, so anything observing that value sees the new choice.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.KeywordGroupReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordGroupSearchTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final KeywordGroupReportActivity activity;

    public KeywordGroupSearchTextSetter(KeywordGroupReportActivity keywordGroupReportActivity) {
        super(1);
        this.activity = keywordGroupReportActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String str2 = str;
        KeywordGroupReportActivity keywordGroupReportActivity = this.activity;
        keywordGroupReportActivity.getKeywordViewModel().getSortOrder().setValue(str2);
        return Unit.INSTANCE;
    }
}
