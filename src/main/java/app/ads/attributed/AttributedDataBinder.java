/*
 * Fills the attributed-data panel of a view: a title that opens an explanation dialog, a row of
 * tabs with one tab per label, and the unit and sales fields of the selected record.
 * setupAttributedTabs rebuilds the tabs, registers TabSelectedStyler and TabUnselectedStyler
 * through a TabSelectionListener, then fills the fields from the first record. Tab labels and
 * records are matched by position, so the tab at index n shows record n of list2. Selecting a tab
 * restyles its title and refills the fields, while unselecting only restyles.
 */
package app.ads.attributed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import tabs.TabSelectionListener;

import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.repo.entity.vo.SpAttributeEventVo;
import com.quadebex.amzad.cn.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttributedDataBinder {
    /**
     * The view must contain the attributed_data ids used here; list gives the tab titles and list2
     * the records in the same order.
     */
    public static final void setupAttributedTabs(FragmentManager fragmentManager, View view, List<? extends CharSequence> list, List<SpAttributeEventVo> list2) {
        TextView textView = (TextView) view.findViewById(R.id.attributed_data_tv_title);
        // Action 0 makes the title open the attributed-index explanation.
        ExplainClickListener explainClickListener = new ExplainClickListener(view, fragmentManager, 0);
        textView.setOnClickListener(explainClickListener);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.attributed_data_tab);
        // Existing tabs are removed first so a repeated call does not append a second set.
        tabLayout.removeAllTabs();
        int i = 0;
        for (Object obj : (Iterable) list) {
            int i2 = i + 1;
            // Guard from Kotlin's indexed iteration: the counter only goes negative if it
            // overflows past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CharSequence charSequence = (CharSequence) obj;
            View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.item_tab_home, tabLayout, false);
            ((TextView) inflate.findViewById(R.id.item_tab_home_title)).setText(charSequence);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(inflate);
            // Only the first tab added is selected, because the count is zero just for it; three
            // labels give tab 0 selected and tabs 1 and 2 not.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            TextView textView2 = (TextView) inflate.findViewById(R.id.item_tab_home_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.item_tab_home_title");
            // Since tab 0 is selected when added, it gets the selected appearance and later tabs
            // the unselected one; the styler classes keep this in step once the user switches
            // tabs.
            TextViewCompat.setTextAppearance(textView2, i == tabLayout.getSelectedTabPosition() ? (int) R.style.TextAppearance_AdsApp_TabSelected : (int) R.style.TextAppearance_AdsApp_TabUnSelected);
            i = i2;
        }
        TabSelectionListener tabSelectionListener = new TabSelectionListener(new AttributedDataBinder.TabSelectedStyler(view, list2), AttributedDataBinder.TabUnselectedStyler.instance, null);
        // Listeners from an earlier setup of this view are dropped so only the current data is bound.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
        // firstOrNull gives null for an empty list2, and fillAttributedData then leaves every
        // field as it was.
        fillAttributedData(view, CollectionsKt.firstOrNull(list2));
        return;
    }

    /**
     * A null record returns before touching any field, so the previous values stay visible.
     */
    public static final void fillAttributedData(View view, SpAttributeEventVo spAttributeEventVo) {
        if (spAttributeEventVo == null) {
            return;
        }
        // The currency symbol comes from the current ads profile and is used only in the three
        // sales labels, not in the values.
        String unit = SearchWebKt.requireAdsProfile().getCurrencySymbol();
        ((TextView) view.findViewById(R.id.attributed_data_tv_units)).setText(FormatUtils.formatLong(spAttributeEventVo.getUnits()));
        ((TextView) view.findViewById(R.id.attributed_data_tv_conversion)).setText(FormatUtils.formatLong(spAttributeEventVo.getOrder()));
        ((TextView) view.findViewById(R.id.attributed_data_tv_sales)).setText(FormatUtils.formatAmountDefaults(spAttributeEventVo.getSales(), false, 1));
        ((TextView) view.findViewById(R.id.attributed_data_tv_units_same_sku)).setText(FormatUtils.formatLong(spAttributeEventVo.getUnitsSameSku()));
        ((TextView) view.findViewById(R.id.attributed_data_tv_units_other_sku)).setText(FormatUtils.formatLong(spAttributeEventVo.getUnitsOtherSku()));
        ((TextView) view.findViewById(R.id.attributed_data_tv_sales_same_sku)).setText(FormatUtils.formatAmountDefaults(spAttributeEventVo.getSalesSameSku(), false, 1));
        ((TextView) view.findViewById(R.id.attributed_data_tv_sales_other_sku)).setText(FormatUtils.formatAmountDefaults(spAttributeEventVo.getSalesOtherSku(), false, 1));
        ((TextView) view.findViewById(R.id.attributed_data_tv_label_sales)).setText(view.getContext().getString(R.string.app_format_with_unit, view.getContext().getString(R.string.app_term_sales), unit));
        ((TextView) view.findViewById(R.id.attributed_data_tv_label_sales_same_sku)).setText(view.getContext().getString(R.string.app_attributed_sales_same_sku, unit));
        ((TextView) view.findViewById(R.id.attributed_data_tv_label_sales_other_sku)).setText(view.getContext().getString(R.string.app_attributed_sales_other_sku, unit));
        return;
    }

    /**
     * Called with the tab that became selected; it switches that tab's title to the selected style
     * and shows the record at the same position.
     */
    public static final class TabSelectedStyler extends Lambda implements Function1 {
        private final View view;
        private final List<SpAttributeEventVo> list;

        public TabSelectedStyler(View view, List<SpAttributeEventVo> list) {
            super(1);
            this.view = view;
            this.list = list;
        }

        public Object invoke(Object obj) {
            TabLayout.Tab tab = (TabLayout.Tab) obj;
            // A null tab is rejected here, unlike TabUnselectedStyler, which ignores one.
            if (tab == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            View customView = tab.getCustomView();
            TextView textView = customView != null ? (TextView) customView.findViewById(R.id.item_tab_home_title) : null;
            if (textView != null) {
                TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AdsApp_TabSelected);
            }
            // getOrNull returns null for a position past the end of list2, so such a tab keeps the
            // fields of the previously shown record.
            fillAttributedData(view, CollectionsKt.getOrNull(list, tab.getPosition()));
            return Unit.INSTANCE;

        }
    }

    public static final class TabUnselectedStyler extends Lambda implements Function1 {
        /**
         * Holds no state, so one shared instance serves every setup.
         */
        public static final TabUnselectedStyler instance = new TabUnselectedStyler();

        public TabUnselectedStyler() {
            super(1);
        }

        public Object invoke(Object obj) {
            TabLayout.Tab tab = (TabLayout.Tab) obj;
            if (tab != null) {
                View view = tab.getCustomView();
                TextView textView = view != null ? (TextView) view.findViewById(R.id.item_tab_home_title) : null;
                if (textView != null) {
                    TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AdsApp_TabUnSelected);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
