package com.quadebex.ads.ui.report.campaign;

import a5.i_2;

import app.util.types.m_2;

/**
 * Retry does the same full pager refresh as SpCampaignListRefreshAction.
 */
public final class SpCampaignListRetryAction extends i_2 implements z4.a_2 {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRetryAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.pager.refresh();
        return m_2.a;
    }
}
