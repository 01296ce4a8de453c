/*
 * Success handler for a keyword bid edit: it reports how many keywords were updated and then tells
 * the keyword report adapter that its data is stale.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.amzad.cn.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.DecimalUtils;
import presenter.CurrencyInfo;

public final class KeywordBatchUpdateResult extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final KeywordReportAdapter adapter;

    public KeywordBatchUpdateResult(KeywordReportAdapter keywordReportAdapter) {
        super(1);
        this.adapter = keywordReportAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        // The count comes from DecimalUtils.orZero on the reported number and is formatted into
        // the result message.
        int count = DecimalUtils.orZero(num);
        CurrencyInfo presenter = this.adapter.activity.getPresenter();
        String string = this.adapter.activity.getString(R.string.keyword_batch_update_result, Integer.valueOf(count));
        presenter.showMessage(string);
        // Fires the adapter's onDataInvalidated hook only after the message has been shown,
        // whatever that hook is set to do.
        this.adapter.onDataInvalidated.invoke();
        return Unit.INSTANCE;
    }
}
