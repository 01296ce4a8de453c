/*
 * Fills the home screen's summary header from an ads summary and the current profile, then ends
 * the pull-to-refresh. The profile from requireProfile supplies the country image, store name and
 * currency symbol for the sales and cost labels, while the summary supplies impressions, clicks,
 * orders, cost, sales and ACOS, each formatted through FormatUtils. The home refresh observes its
 * first request with this renderer.
 */
package ui.home.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import com.quadebex.ads.repo.entity.vo.AdsSummaryVo;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.ui.FormatUtils;
import app.ads.ui.SortLabelKt;
import image.ImageLoader;

public final class SummaryRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public SummaryRenderer(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        AdsSummaryVo summary = (AdsSummaryVo) o;
        final HomeFragment host = this.fragment;
        // A null summary throws IllegalArgumentException before any view changes, so nothing below
        // runs, including finishRefresh.
        if (summary == null) throw new IllegalArgumentException("Required value was null.".toString());
        final AdsProfileVo defaultProfile = host.requireProfile();
        View root = host.getView();
        View countryView = root == null ? null : root.findViewById(R.id.home_img_country);
        // Unlike the other lookups, a missing country image view fails here with a named Kotlin
        // null check.
        Intrinsics.checkNotNullExpressionValue(countryView, "home_img_country");
        ImageView countryImage = (ImageView) countryView;
        // A flag resource for the country code is preferred; when getCountryFlagRes returns null,
        // the profile's image URL is loaded instead.
        Object countryFlag = SortLabelKt.getCountryFlagRes(defaultProfile.getCountryCode());
        ImageLoader.loadImage(countryImage, host, countryFlag == null ? defaultProfile.getImageUrl() : countryFlag, null);
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_store_name))).setText(defaultProfile.getAccountName());
        // Both unit labels share app_format_with_unit, filled with a term and the profile's
        // currency symbol.
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_label_sales))).setText(host.getString(R.string.app_format_with_unit, new Object[]{host.getString(R.string.app_term_sales), defaultProfile.getCurrencySymbol()}));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_label_cost))).setText(host.getString(R.string.app_format_with_unit, new Object[]{host.getString(R.string.app_term_cost), defaultProfile.getCurrencySymbol()}));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_impression))).setText(FormatUtils.formatLong(summary.getImpressions()));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_clicks))).setText(FormatUtils.formatLong(summary.getClicks()));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_conversion))).setText(FormatUtils.formatLong(summary.getOrder()));
        // Cost and sales go through formatAmountDefaults, while the counts above use formatLong.
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_cost))).setText(FormatUtils.formatAmountDefaults(summary.getCost(), false, 1));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_sales))).setText(FormatUtils.formatAmountDefaults(summary.getSales(), false, 1));
        root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_acos))).setText(FormatUtils.formatPercent(summary.getAcos()));
        root = this.fragment.getView();
        ((SmartRefreshLayout) (root == null ? null : root.findViewById(R.id.home_srl))).finishRefresh();
        return Unit.INSTANCE;
    }
}
