/*
 * Retry callback for the SP campaign list; like a refresh, it reloads through the fragment's
 * pager.
 */
package com.quadebex.ads.ui.report.campaign;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SpCampaignListRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SpCampaignListFragment fragment;

    public SpCampaignListRetryAction(SpCampaignListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Retrying reloads the whole list rather than only the failed page, and pager must already
        // be set.
        fragment.pager.refresh();
        return Unit.INSTANCE;
    }
}
