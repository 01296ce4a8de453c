/*
 * Fills the route postcard that opens a detail page for a clicked search term from the keyword
 * search term activity. It puts the activity's campaign, ad group and date range, plus the term's
 * query text, under the keys adCampaign, adGroup, dateRange and queryText.
 */
package com.quadebex.ads.ui.report.term;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeywordSearchTermNavigator extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final KeywordSearchTermActivity activity;
    public final SearchTermRankVo searchTerm;

    public KeywordSearchTermNavigator(KeywordSearchTermActivity activity, SearchTermRankVo searchTermRankVo) {
        super(1);
        this.activity = activity;
        this.searchTerm = searchTermRankVo;
    }

    @Override
    public final Unit invoke(Postcard $this$navigateTo) {
        Intrinsics.checkNotNullParameter($this$navigateTo, "$this$navigateTo");
        $this$navigateTo.withParcelable("adCampaign", this.activity.getCampaignInfo());
        $this$navigateTo.withParcelable("adGroup", this.activity.getGroupInfo());
        $this$navigateTo.withString("queryText", this.searchTerm.getQueryText());
        // The date range comes from the activity's getter when the row is tapped, not from a value
        // stored when this navigator was created.
        $this$navigateTo.withParcelable("dateRange", this.activity.getDateRange());
        return Unit.INSTANCE;
    }
}
