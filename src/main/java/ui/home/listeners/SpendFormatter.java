/*
 * Formats a search term rank's cost as an amount string through FormatUtils.formatAmountDefaults;
 * RankRenderer uses the shared INSTANCE for its "costDesc" card, whose title carries the currency
 * symbol. A null term fails the parameter check.
 */
package ui.home.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import app.ads.ui.FormatUtils;

public final class SpendFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SpendFormatter INSTANCE = new SpendFormatter();

    public SpendFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SearchTermRankVo it = (SearchTermRankVo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return FormatUtils.formatAmountDefaults(it.getCost(), false, 1);
    }
}
