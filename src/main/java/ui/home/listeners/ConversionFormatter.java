/*
 * Formats a search term rank's click count as text through FormatUtils.formatLong; RankRenderer
 * uses the shared INSTANCE for its "clickDesc" card. A null term fails the Kotlin parameter check
 * before formatting.
 */
package ui.home.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import app.ads.ui.FormatUtils;

public final class ConversionFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConversionFormatter INSTANCE = new ConversionFormatter();

    public ConversionFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SearchTermRankVo it = (SearchTermRankVo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return FormatUtils.formatLong(it.getClicks());
    }
}
