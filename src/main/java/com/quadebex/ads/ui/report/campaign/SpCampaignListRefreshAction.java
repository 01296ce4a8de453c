package com.quadebex.ads.ui.report.campaign;

import a5.i_2;

import app.util.types.m_2;

/**
 * Reloads the SP campaign list. fragment.pager must be set before invoke.
 */
public final class SpCampaignListRefreshAction extends i_2 implements z4.a_2 {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRefreshAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.pager.refresh();
        return m_2.a;
    }
}
