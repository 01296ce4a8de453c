package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Reloads the SP campaign list. fragment.pager must be set before invoke.
 */
public final class SpCampaignListRefreshAction extends Lambda implements z4.a_2 {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRefreshAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.pager.refresh();
        return Unit.a;
    }
}
