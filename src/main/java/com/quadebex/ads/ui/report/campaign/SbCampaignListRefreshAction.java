package com.quadebex.ads.ui.report.campaign;

import a5.i_2;

import app.util.types.m_2;

/**
 * No-argument action that reloads the SB campaign list through the fragment's adapter.
 */
public final class SbCampaignListRefreshAction extends i_2 implements z4.a_2 {
    public final SbCampaignListFragment fragment;

    public SbCampaignListRefreshAction(SbCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.adapter.refresh();
        return m_2.a;
    }
}
