/*
 * Fills an ARouter Postcard with the extras for opening the detail of one search term. The
 * campaign and ad group come from the report fragment's view model, the query text from the
 * clicked SearchTermRankVo, and the date range is the view model's value at navigation time. The
 * receiving screen reads them back under the keys adCampaign, adGroup, queryText and dateRange.
 */
package com.quadebex.ads.ui.report.keyword;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTermNavigator extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final SearchTermReportFragment $this_run;
    public final SearchTermRankVo $rankVo;

    public SearchTermNavigator(SearchTermReportFragment searchTermReportFragment, SearchTermRankVo searchTermRankVo) {
        super(1);
        this.$this_run = searchTermReportFragment;
        this.$rankVo = searchTermRankVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Postcard postcard) {
        invoke2(postcard);
        return Unit.INSTANCE;
    }

    public final void invoke2(Postcard postcard) {
        // The postcard must not be null; the extras are written onto this same object.
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        postcard.withParcelable("adCampaign", this.$this_run.getViewModel().getCampaignInfo());
        postcard.withParcelable("adGroup", this.$this_run.getViewModel().getGroupInfo());
        postcard.withString("queryText", this.$rankVo.getQueryText());
        // getValue() reads the date range once, so the value passed is the one current when this
        // runs.
        postcard.withParcelable("dateRange", this.$this_run.getViewModel().getDateRange().getValue());
    }
}
