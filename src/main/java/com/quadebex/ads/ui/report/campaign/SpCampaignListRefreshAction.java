/*
 * Refresh callback for the SP campaign list that takes no arguments and asks the fragment's pager
 * to reload.
 */
package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SpCampaignListRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRefreshAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // fragment.pager must be assigned before this runs, or a NullPointerException is thrown.
        fragment.pager.refresh();
        return Unit.INSTANCE;
    }
}
