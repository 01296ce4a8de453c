/*
 * Fills the route postcard that opens a detail page for a clicked search term from the search ASIN
 * report. It copies the view model's campaign and ad group, the term's query text and the current
 * date range. These go under the keys adCampaign, adGroup, queryText and dateRange, which the
 * receiving page has to read under the same names.
 */
package com.quadebex.ads.ui.report.target;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchAsinNavigator extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final SearchAsinReportFragment fragment;
    public final SearchTermRankVo searchTerm;

    public SearchAsinNavigator(SearchAsinReportFragment fragment, SearchTermRankVo searchTermRankVo) {
        super(1);
        this.fragment = fragment;
        this.searchTerm = searchTermRankVo;
    }

    @Override
    public final Unit invoke(Postcard $this$navigateTo) {
        Intrinsics.checkNotNullParameter($this$navigateTo, "$this$navigateTo");
        $this$navigateTo.withParcelable("adCampaign", this.fragment.getViewModel().getCampaignInfo());
        $this$navigateTo.withParcelable("adGroup", this.fragment.getViewModel().getGroupInfo());
        $this$navigateTo.withString("queryText", this.searchTerm.getQueryText());
        // The date range is taken from the live data when the row is tapped, so the destination
        // gets the range selected at that moment. It is null if no value has been posted yet.
        $this$navigateTo.withParcelable("dateRange", this.fragment.getViewModel().getDateRangeLiveData().getValue());
        return Unit.INSTANCE;
    }
}
