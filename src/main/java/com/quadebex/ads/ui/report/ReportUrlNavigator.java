/*
 * Fills a navigation Postcard for a report page by adding the stored url under the "url" extra
 * key, with the postcard as the receiver.
 */
package com.quadebex.ads.ui.report;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ReportUrlNavigator extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final String url;

    public ReportUrlNavigator(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public Unit invoke(Postcard obj) {
        Postcard postcard = (Postcard) obj;
        // A null postcard throws here, before the extra is written.
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        // The url is the one captured at construction, not one read at navigation time.
        postcard.withString("url", url);
        return Unit.INSTANCE;
    }
}
