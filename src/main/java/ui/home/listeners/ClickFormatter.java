package ui.home.listeners;

import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import app.ads.ui.FormatUtils;

public final class ClickFormatter extends a5.i_2 implements z4.l_2 {
    public static final ClickFormatter INSTANCE = new ClickFormatter();

    public ClickFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SearchTermRankVo it = (SearchTermRankVo) o;
        s.a_2.g(it, "it");
        // This prints the entry's impression count.
        return FormatUtils.formatLong(it.getImpressions());
    }
}
