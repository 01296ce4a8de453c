/*
 * Refresh callback for the SB campaign list that takes no arguments and tells the fragment's
 * adapter to refresh.
 */
package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SbCampaignListRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final SbCampaignListFragment fragment;

    public SbCampaignListRefreshAction(SbCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // fragment.adapter must be assigned before this runs, or a NullPointerException is thrown.
        fragment.adapter.refresh();
        return Unit.INSTANCE;
    }
}
