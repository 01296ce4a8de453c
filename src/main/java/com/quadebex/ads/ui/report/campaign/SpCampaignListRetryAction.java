package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Retry does the same full pager refresh as SpCampaignListRefreshAction.
 */
public final class SpCampaignListRetryAction extends Lambda implements z4.a_2 {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRetryAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.pager.refresh();
        return Unit.a;
    }
}
