/*
 * Drives two charts inside one view from a list of daily events. The constructor builds a line
 * chart helper and a combined chart helper. Both share one x-axis formatter that turns an index
 * into the date of the event at that index. setDailyEvents stores the list and then rebuilds both
 * charts. The line chart plots impressions, clicks and CPC. The combined chart plots cost as bars
 * and orders as a line. Each point carries summary text built from its event.
 */
package app.ads.attributed;

import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.amzad.cn.R;

import app.chart.ChartValueFormatter;
import app.chart.CombinedChartHelper;
import app.chart.LineChartHelper;
import app.ads.ui.SearchWebKt;
import app.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MajorChartHolder {
    public final View view;
    public final LineChartHelper lineChart;
    public final CombinedChartHelper combinedChart;

    /**
     * Starts empty, so every axis label is "" until the first call to setDailyEvents.
     */
    private List<SpDailyEventsVo> dailyEvents = Collections.emptyList();

    public MajorChartHolder(View view) {
        this.view = view;
        // Labels the x axis with the date of the event at that index.
        ChartValueFormatter valueFormatter = new ChartValueFormatter(new Function1() {
            @Override
            public Object invoke(Object value) {
                // The axis value is cut to an int, so 2.7 becomes index 2. With three events,
                // index 5 or -1 gives null and the label is "".
                int index = ((Number) value).intValue();
                List<SpDailyEventsVo> events = dailyEvents;
                SpDailyEventsVo event = index >= 0 && index < events.size() ? events.get(index) : null;
                String date = event == null ? null : event.getDate();
                return date == null ? "" : date;
            }
        });
        LineChart majorLineChart = (LineChart) view.findViewById(R.id.major_line_chart);
        // Passing the same formatter to both helpers gives both x axes the same date labels.
        lineChart = new LineChartHelper(majorLineChart, false, 0.0F, false, valueFormatter);
        CombinedChart majorCombinedChart = (CombinedChart) view.findViewById(R.id.major_combined_chart);
        ImageView indicatorLeft = (ImageView) view.findViewById(R.id.major_img_indicator_left);
        ImageView indicatorRight = (ImageView) view.findViewById(R.id.major_img_indicator_right);
        combinedChart = new CombinedChartHelper(majorCombinedChart, false, 8.0F, false,
                indicatorLeft, indicatorRight, false, valueFormatter);
    }

    /**
     * Resolves a format string resource with the given arguments using the context of the holder's
     * view.
     */
    public static String formatString(MajorChartHolder holder, int value, Object... args) {
        return holder.view.getContext().getString(value, args);
    }

    public final void setDailyEvents(List<SpDailyEventsVo> events) {
        // The field must be set before the rebuild because the axis formatter reads it each time
        // it labels an axis.
        this.dailyEvents = events;
        onDailyEventsChanged();
    }

    private void onDailyEventsChanged() {
        List<SpDailyEventsVo> events = dailyEvents;
        // The currency symbol of the current ads profile is handed to both summary formatters.
        String unit = SearchWebKt.requireAdsProfile().getCurrencySymbol();

        // Clearing first stops the series from an earlier call from piling up next to the new
        // ones.
        lineChart.dataSets.clear();
        CampaignSummaryFormatter lineSummaryFormatter = new CampaignSummaryFormatter(this, ":", unit);
        List<BigDecimal> source1 = new ArrayList<>(events.size());
        for (SpDailyEventsVo event : events) {
            source1.add(BigDecimal.valueOf(event.getImpressions()));
        }
        List<BigDecimal> source2 = new ArrayList<>(events.size());
        for (SpDailyEventsVo event : events) {
            source2.add(BigDecimal.valueOf(event.getClicks()));
        }
        // Clicks and CPC are passed to scaleToBaseline together with impressions. The line chart
        // plots the returned values, not the raw ones.
        Iterable<BigDecimal> dataSource2 = CommonUtilsKt.scaleToBaseline(source1, source2);
        List<BigDecimal> targets3 = new ArrayList<>(events.size());
        for (SpDailyEventsVo event : events) {
            targets3.add(event.getCpc());
        }
        Iterable<BigDecimal> dataSource3 = CommonUtilsKt.scaleToBaseline(source1, targets3);

        List<Entry> impressionEntries = new ArrayList<>(events.size());
        int impressionPosition = 0;
        for (SpDailyEventsVo event : events) {
            // Impressions are plotted unscaled, with x equal to the event's position in the list.
            impressionEntries.add(new Entry(impressionPosition, event.getImpressions(),
                    lineSummaryFormatter.invoke(event)));
            impressionPosition++;
        }
        lineChart.addDataSet(R.string.app_term_impression, R.color.orange_ff8634, impressionEntries);

        List<Entry> clickEntries = new ArrayList<>();
        int clickPosition = 0;
        // The position in the scaled result is used to look up the matching event. The result must
        // therefore have no more elements than events, or the get call throws.
        for (BigDecimal value : dataSource2) {
            clickEntries.add(new Entry(clickPosition, value.floatValue(),
                    lineSummaryFormatter.invoke(events.get(clickPosition))));
            clickPosition++;
        }
        lineChart.addDataSet(R.string.app_term_click, R.color.orange_f3d028, clickEntries);

        List<Entry> cpcEntries = new ArrayList<>();
        int cpcPosition = 0;
        for (BigDecimal value : dataSource3) {
            cpcEntries.add(new Entry(cpcPosition, value.floatValue(),
                    lineSummaryFormatter.invoke(events.get(cpcPosition))));
            cpcPosition++;
        }
        lineChart.addDataSet(R.string.app_term_cpc, R.color.blue_2876ff, cpcEntries);
        lineChart.refresh();

        combinedChart.reset();
        // Unlike the line formatter, this one takes the unit before the separator.
        AdGroupSummaryFormatter barSummaryFormatter = new AdGroupSummaryFormatter(this, unit, ":");
        List<BigDecimal> barTargets1 = new ArrayList<>(events.size());
        for (SpDailyEventsVo event : events) {
            barTargets1.add(event.getCost());
        }
        List<BigDecimal> barTargets2 = new ArrayList<>(events.size());
        for (SpDailyEventsVo event : events) {
            barTargets2.add(BigDecimal.valueOf(event.getOrder()));
        }
        Iterable<BigDecimal> dataSource = CommonUtilsKt.scaleToBaseline(barTargets1, barTargets2);

        List<BarEntry> costEntries = new ArrayList<>(events.size());
        int costPosition = 0;
        for (SpDailyEventsVo event : events) {
            // Cost is plotted unscaled, so every event's cost must be non-null here.
            costEntries.add(new BarEntry(costPosition, event.getCost().floatValue(),
                    barSummaryFormatter.invoke(event)));
            costPosition++;
        }
        combinedChart.addBarDataSet(R.string.app_term_cost, R.color.blue_76d6fc, costEntries);

        List<Entry> conversionEntries = new ArrayList<>();
        int conversionPosition = 0;
        // Orders are plotted after scaling against the list of costs, indexed the same way as the
        // click and CPC series.
        for (BigDecimal value : dataSource) {
            conversionEntries.add(new Entry(conversionPosition, value.floatValue(),
                    barSummaryFormatter.invoke(events.get(conversionPosition))));
            conversionPosition++;
        }
        combinedChart.addLineDataSet(R.string.app_term_conversion, R.color.blue_brand_deep, conversionEntries);
        combinedChart.refresh();
    }
}
