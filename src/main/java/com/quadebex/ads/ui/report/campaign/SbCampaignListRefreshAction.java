package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * No-argument action that reloads the SB campaign list through the fragment's adapter.
 */
public final class SbCampaignListRefreshAction extends Lambda implements z4.a_2 {
    public final SbCampaignListFragment fragment;

    public SbCampaignListRefreshAction(SbCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.adapter.refresh();
        return Unit.a;
    }
}
