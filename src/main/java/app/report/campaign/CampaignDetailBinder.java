/*
 * Fills the SbCampaignDetailActivity screen from one daily index result. The total figures go to
 * the date range bar and to the donut, distribution, conversion and DPV texts. The daily list is
 * stored on the activity and turned into two charts: a line chart of impressions, clicks and CPC,
 * and a combined chart of cost bars with a conversion line. Both charts are rebuilt on each call,
 * use each day's list index as x, and attach a tooltip formatter's output to every entry.
 */
package app.report.campaign;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.quadebex.ads.repo.entity.vo.SbCampaignDailyIndexVo;
import com.quadebex.ads.repo.entity.vo.SbDetailIndexVo;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.ads.ui.widget.DonutProgressView;
import com.quadebex.amzad.cn.R;

import app.ads.attributed.ExplainClickListener2;
import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import app.chart.CombinedChartHelper;
import app.chart.LineChartHelper;
import app.util.CommonUtilsKt;
import app.util.DateRangeBarBinder;
import app.util.SpannableHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 绑定广告活动详情数据到UI的类
public final class CampaignDetailBinder extends Lambda<Unit> implements Function1<SbCampaignDailyIndexVo, Unit> {
    /**
     * Source of every view, the fragment manager, both chart helpers and the shared
     * previousDailyEvents field this binder writes.
     */
    public final SbCampaignDetailActivity activity;

    // 处理外部传入的广告活动详情数据，分发到各UI模块
    @Override
    public Unit invoke(SbCampaignDailyIndexVo obj) {
        SbCampaignDailyIndexVo data = (SbCampaignDailyIndexVo) obj;
        // A null result stops binding with IllegalStateException before any view is touched.
        if (data == null) {
            String msg = "Required value was null.".toString();
            throw new IllegalStateException(msg);
        }
        // 绑定主要数据区
        SbCampaignDetailActivity dal = activity;
        int i = SbCampaignDetailActivity.placeholder;
        View majorDataView = dal.findViewById(R.id.sb_campaign_detail_v_major_data);
        Intrinsics.checkNotNullExpressionValue(majorDataView, "sb_campaign_detail_v_major_data");
        // Passed to the date bar; the block below fetches the manager again as fm2 for the explain
        // listeners.
        FragmentManager fm = dal.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // The bar receives a one-element list holding only the total, the same object read below
        // as index.
        DateRangeBarBinder.bind(majorDataView, fm, CollectionsKt.listOf(data.getTotal()), true);

        // 绑定NTB区块视图
        LinearLayout ntbContainer = (LinearLayout) activity.findViewById(R.id.sb_keyword_ll_ntb);
        Intrinsics.checkNotNullExpressionValue(ntbContainer, "sb_keyword_ll_ntb");
        FragmentManager fm2 = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm2, "supportFragmentManager");
        // Every donut, distribution and conversion text below reads from this total; the daily
        // list is used only for the charts.
        SbDetailIndexVo index = data.getTotal();
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(ntbContainer, "container");
        Intrinsics.checkNotNullParameter(fm2, "fragmentManager");
        Intrinsics.checkNotNullParameter(index, "index");

        // 绑定订单相关环形进度与文本
        ((DonutProgressView) ntbContainer.findViewById(R.id.sb_keyword_detail_dpv_order)).setHighlightValue(index.getOrderNtb(), index.getOrder());
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_total_order)).setText(FormatUtils.formatLong(index.getOrder()));
        // The order donut and total above take the NTB order count as the highlighted part of all
        // orders; this text breaks orders down into an NTB line and an other line.
        TextView orderDist = (TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_order_distribution);
        SpannableStringBuilder orderBuilder = new SpannableStringBuilder();
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        // Only the bullet is passed with a color span; the label and count are added to the
        // StringBuilder returned here.
        StringBuilder formatOrderNtb = SpannableHelper.appendSpan(orderBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.blue_brand_deep)), orderBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatOrderNtb, ' ', activity, R.string.ntb_label_order_ntb, ' ');
        // Copied into orderBuilder through toString, so the label and count carry no span.
        orderBuilder.append(formatOrderNtb.append(index.getOrderNtb()).toString());
        // Puts a line break between the NTB line and the other line; nothing follows the second
        // line.
        StringsKt.appendln(orderBuilder);
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        // The grey bullet for the non-NTB line is the same in all three breakdowns, while each NTB
        // bullet has its own color.
        StringBuilder formatOrderOther = SpannableHelper.appendSpan(orderBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.grey_e1e4eb)), orderBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatOrderOther, ' ', activity, R.string.ntb_label_order_other, ' ');
        orderBuilder.append(formatOrderOther.append(index.getOrderNonNtb()).toString());
        orderDist.setText(new SpannedString(orderBuilder));

        // 绑定推广商品数量相关环形进度与文本
        ((DonutProgressView) ntbContainer.findViewById(R.id.sb_keyword_detail_dpv_units)).setHighlightValue(index.getUnitsNtb(), index.getUnits());
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_total_units)).setText(FormatUtils.formatLong(index.getUnits()));
        // Units repeat the order pattern with their own counts and an orange NTB bullet.
        TextView unitsDist = (TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_units_distribution);
        SpannableStringBuilder unitsBuilder = new SpannableStringBuilder();
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        StringBuilder formatUnitsNtb = SpannableHelper.appendSpan(unitsBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.orange_fa6400)), unitsBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatUnitsNtb, ' ', activity, R.string.ntb_label_units_ntb, ' ');
        unitsBuilder.append(formatUnitsNtb.append(index.getUnitsNtb()).toString());
        StringsKt.appendln(unitsBuilder);
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        StringBuilder formatUnitsOther = SpannableHelper.appendSpan(unitsBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.grey_e1e4eb)), unitsBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatUnitsOther, ' ', activity, R.string.ntb_label_units_other, ' ');
        unitsBuilder.append(formatUnitsOther.append(index.getUnitsNonNtb()).toString());
        unitsDist.setText(new SpannedString(unitsBuilder));

        // 绑定销售额相关环形进度与文本
        ((DonutProgressView) ntbContainer.findViewById(R.id.sb_keyword_detail_dpv_sales)).setHighlightValue(index.getSalesNtb(), index.getSales());
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_total_sales)).setText(FormatUtils.formatAmountDefaults(index.getSales(), false, 1));
        // Sales are amounts, so the total above goes through formatAmountDefaults rather than
        // formatLong like the counts; the breakdown repeats the order pattern with a green NTB
        // bullet.
        TextView salesDist = (TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_sales_distribution);
        SpannableStringBuilder salesBuilder = new SpannableStringBuilder();
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        StringBuilder formatSalesNtb = SpannableHelper.appendSpan(salesBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.green_6ec6d7)), salesBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatSalesNtb, ' ', activity, R.string.ntb_label_sales_ntb, ' ');
        salesBuilder.append(formatSalesNtb.append(index.getSalesNtb()).toString());
        StringsKt.appendln(salesBuilder);
        Intrinsics.checkParameterIsNotNull(activity, "$this$getColorCompat");
        StringBuilder formatSalesOther = SpannableHelper.appendSpan(salesBuilder, "●", new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.grey_e1e4eb)), salesBuilder.length(), 17);
        StringBuilderHelper.appendWrapped(formatSalesOther, ' ', activity, R.string.ntb_label_sales_other, ' ');
        salesBuilder.append(formatSalesOther.append(index.getSalesNonNtb()).toString());
        salesDist.setText(new SpannedString(salesBuilder));

        // 绑定转化相关文本
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_conversion_same_sku)).setText(FormatUtils.formatLong(index.getOrderSameSku()));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_conversion_other_sku)).setText(FormatUtils.formatLong(index.getOrderOtherSku()));
        // Same-SKU and other-SKU order counts above use formatLong. One currency symbol from the
        // required ads profile feeds the three sales labels below.
        String currency = SearchWebKt.requireAdsProfile().getCurrencySymbol();
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_label_total_sales)).setText(activity.getString(R.string.ntb_label_sales_total, currency));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_label_sales_same_sku)).setText(activity.getString(R.string.app_attributed_sales_same_sku, currency));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_label_sales_other_sku)).setText(activity.getString(R.string.app_attributed_sales_other_sku, currency));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_sales_same_sku)).setText(FormatUtils.formatAmountDefaults(index.getSalesSameSku(), false, 1));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_sales_other_sku)).setText(FormatUtils.formatAmountDefaults(index.getSalesOtherSku(), false, 1));

        // 绑定DPV相关文本，并设置点击事件
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_dpv)).setText(FormatUtils.formatLong(index.getDpv()));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_ntb_explain)).setOnClickListener(new ExplainClickListener2(activity, fm2, 0));
        ((TextView) ntbContainer.findViewById(R.id.sb_keyword_detail_tv_label_dpv)).setOnClickListener(new ExplainClickListener2(activity, fm2, 1));

        // 绑定每日事件相关图表
        SbCampaignDetailActivity dal2 = activity;
        Objects.requireNonNull(dal2);
        List<SpDailyEventsVo> dailyEvents = data.getDaily();
        // DailyEventTextProvider reads this field to turn a chart x index back into the date at
        // that index, so it must hold the same list the entries are built from.
        dal2.previousDailyEvents = dailyEvents;
        // A null daily list throws here, after the field above has already been set to null.
        if (dailyEvents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyEvents");
            throw null;
        }
        // The line chart helper must be set on the activity before this runs, or binding stops
        // with an exception here.
        LineChartHelper dal3 = dal2.lineChartHelper;
        if (dal3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineChartHelper");
            throw null;
        }
        // Emptied so that this call's three series do not sit beside those of an earlier call.
        dal3.dataSets.clear();
        SbDailyClicksTooltipFormatter clicksFormatter = new SbDailyClicksTooltipFormatter(dal2);
        // The Kotlin helper returns the size for a collection and 10 otherwise; it is used only as
        // the initial capacity.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
        for (SpDailyEventsVo spDailyEventsVo : dailyEvents) {
            // Impressions become BigDecimal to match the other lists given to scaleToBaseline,
            // where they are the first argument for both clicks and CPC.
            BigDecimal valueOf = BigDecimal.valueOf(spDailyEventsVo.getImpressions());
            Intrinsics.checkNotNullExpressionValue(valueOf, "BigDecimal.valueOf(this)");
            arrayList.add(valueOf);
        }
        int collectionSizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList2 = new ArrayList(collectionSizeOrDefault2);
        for (SpDailyEventsVo spDailyEventsVo2 : dailyEvents) {
            BigDecimal valueOf2 = BigDecimal.valueOf(spDailyEventsVo2.getClicks());
            Intrinsics.checkNotNullExpressionValue(valueOf2, "BigDecimal.valueOf(this)");
            arrayList2.add(valueOf2);
        }
        // The scaled clicks are iterated below; each position is paired back to a day by index.
        Iterable scaledClicks = CommonUtilsKt.scaleToBaseline(arrayList, arrayList2);
        int collectionSizeOrDefault3 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList3 = new ArrayList(collectionSizeOrDefault3);
        for (SpDailyEventsVo spDailyEventsVo3 : dailyEvents) {
            arrayList3.add(spDailyEventsVo3.getCpc());
        }
        // CPC values are passed as getCpc returns them and are scaled against the same impression
        // list as clicks.
        Iterable scaledCpc = CommonUtilsKt.scaleToBaseline(arrayList, arrayList3);
        int collectionSizeOrDefault4 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList4 = new ArrayList(collectionSizeOrDefault4);
        int i2 = 0;
        for (Object obj2 : dailyEvents) {
            int i3 = i2 + 1;
            // The index goes negative only after int overflow, which would need more than
            // Integer.MAX_VALUE items.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SpDailyEventsVo it = (SpDailyEventsVo) obj2;
            // x is the day's position, so three days give x 0, 1 and 2; y is the raw impression
            // count, not scaled, and the formatter's result rides along as the entry's data.
            arrayList4.add(new Entry(i2, it.getImpressions(), clicksFormatter.invoke(it)));
            i2 = i3;
        }
        // Impressions are added first, then clicks, then CPC, each with its own string label and
        // color.
        dal3.addDataSet(R.string.app_term_impression, R.color.orange_ff8634, arrayList4);
        int i5 = R.string.app_term_click;
        int collectionSizeOrDefault5 = CollectionsKt.collectionSizeOrDefault(scaledClicks, 10);
        ArrayList arrayList5 = new ArrayList(collectionSizeOrDefault5);
        int i6 = 0;
        for (Object obj3 : scaledClicks) {
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The scaled value at position i6 is paired with dailyEvents.get(i6), so scaledClicks
            // must not yield more items than there are days, or get throws
            // IndexOutOfBoundsException.
            arrayList5.add(new Entry(i6, ((BigDecimal) obj3).floatValue(), clicksFormatter.invoke(dailyEvents.get(i6))));
            i6 = i7;
        }
        dal3.addDataSet(i5, R.color.orange_f3d028, arrayList5);
        int i8 = R.string.app_term_cpc;
        int collectionSizeOrDefault6 = CollectionsKt.collectionSizeOrDefault(scaledCpc, 10);
        ArrayList arrayList6 = new ArrayList(collectionSizeOrDefault6);
        int i9 = 0;
        for (Object obj4 : scaledCpc) {
            int i10 = i9 + 1;
            if (i9 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Same pairing rule as the clicks series, applied to the scaled CPC values.
            arrayList6.add(new Entry(i9, ((BigDecimal) obj4).floatValue(), clicksFormatter.invoke(dailyEvents.get(i9))));
            i9 = i10;
        }
        dal3.addDataSet(i8, R.color.blue_2876ff, arrayList6);
        // Redraws once, after all three series have been added.
        dal3.refresh();
        // Same initialization rule as the line chart helper.
        CombinedChartHelper combinedChartHelper = dal2.combinedChartHelper;
        if (combinedChartHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("combinedChartHelper");
            throw null;
        }
        combinedChartHelper.clear();
        // The cost chart uses its own tooltip formatter, built from the same activity.
        SbDailyConversionTooltipFormatter transform = new SbDailyConversionTooltipFormatter(dal2);
        int collectionSizeOrDefault7 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList7 = new ArrayList(collectionSizeOrDefault7);
        for (SpDailyEventsVo spDailyEventsVo4 : dailyEvents) {
            arrayList7.add(spDailyEventsVo4.getCost());
        }
        int collectionSizeOrDefault8 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList8 = new ArrayList(collectionSizeOrDefault8);
        for (SpDailyEventsVo spDailyEventsVo5 : dailyEvents) {
            BigDecimal valueOf3 = BigDecimal.valueOf(spDailyEventsVo5.getOrder());
            Intrinsics.checkNotNullExpressionValue(valueOf3, "BigDecimal.valueOf(this)");
            arrayList8.add(valueOf3);
        }
        // Daily cost is the baseline here, and order counts are scaled against it.
        Iterable scaledOrder = CommonUtilsKt.scaleToBaseline(arrayList7, arrayList8);
        int collectionSizeOrDefault9 = CollectionsKt.collectionSizeOrDefault(dailyEvents, 10);
        ArrayList arrayList9 = new ArrayList(collectionSizeOrDefault9);
        int i11 = 0;
        for (Object obj5 : dailyEvents) {
            int i12 = i11 + 1;
            if (i11 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SpDailyEventsVo it2 = (SpDailyEventsVo) obj5;
            // Bars show raw cost; a day whose getCost returns null throws NullPointerException on
            // floatValue.
            arrayList9.add(new BarEntry(i11, it2.getCost().floatValue(), transform.invoke(it2)));
            i11 = i12;
        }
        // The bar set is added before the line set, and both are indexed by day from 0.
        combinedChartHelper.addBarDataSet(R.string.app_term_cost, R.color.blue_76d6fc, arrayList9);
        int i14 = R.string.app_term_conversion;
        int collectionSizeOrDefault10 = CollectionsKt.collectionSizeOrDefault(scaledOrder, 10);
        ArrayList arrayList10 = new ArrayList(collectionSizeOrDefault10);
        int i15 = 0;
        for (Object obj6 : scaledOrder) {
            int i16 = i15 + 1;
            if (i15 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Conversion points pair the scaled order value at i15 with that day's record, under
            // the same length rule as the clicks series.
            arrayList10.add(new Entry(i15, ((BigDecimal) obj6).floatValue(), transform.invoke(dailyEvents.get(i15))));
            i15 = i16;
        }
        combinedChartHelper.addLineDataSet(i14, R.color.blue_brand_deep, arrayList10);
        // One refresh after the bars and the line are both in place.
        combinedChartHelper.refresh();
        return Unit.INSTANCE;
    }

    // 构造器，传入目标Activity
    public CampaignDetailBinder(SbCampaignDetailActivity activity) {
        // Arity one, matching the single argument of invoke.
        super(1);
        this.activity = activity;
    }
}
