/*
 * Binds a newly loaded list of recommended filters to the recommendation pager on the analyze home
 * screen. It builds a fresh adapter, rebuilds one indicator dot per item, and replaces the
 * page-change callback before setting the transformer and adapter. Last, it cancels the activity's
 * pending job and launches a RecommendPagerTask tied to the resumed state. The new job is stored
 * so the next call can cancel it.
 */
package ui.report.actions;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DecimalUtils;
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.ads.ui.report.analyze.RecommendFiltersPageChangeCallback;
import com.quadebex.amzad.cn.R;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class RecommendFiltersBinder extends Lambda<Unit> implements Function1<List, Unit> {
    public final AnalyzeHomeActivity activity;

    @Override
    public Unit invoke(List list) {
        List list2 = list;
        AnalyzeHomeActivity analyzeHomeActivity = this.activity;
        // Null is handled as an empty list. The pager then gets an empty adapter and the indicator
        // ends with no dots.
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        int noTarget = AnalyzeHomeActivity.NO_TARGET;
        // A new adapter is built on every call rather than updating the old one. Its data is a
        // mutable copy of the list.
        BaseQuickAdapter adapter = analyzeHomeActivity.new RecommendFilterAdapter(CollectionsKt.toMutableList(list2));
        // Keeps every page attached, so 5 filters give a limit of 5. The check matters because
        // ViewPager2 rejects a limit of 0.
        if (!list2.isEmpty()) {
            ((ViewPager2) analyzeHomeActivity.findViewById(R.id.analyze_home_pager_recommend)).setOffscreenPageLimit(list2.size());
        }
        // Rebuild the page indicator: one dot per recommended filter
        ((LinearLayout) analyzeHomeActivity.findViewById(R.id.analyze_home_ll_indicator)).removeAllViews();
        // The dot count follows the adapter's data size, which equals the list size here.
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            View view = new View(analyzeHomeActivity);
            // Each dot is 4 dp square, converted to pixels and truncated to int, and starts with
            // the grey hint tint.
            view.setLayoutParams(new LinearLayout.LayoutParams((int) DecimalUtils.dpToPx(4), (int) DecimalUtils.dpToPx(4)));
            view.setBackgroundResource(R.drawable.shape_solid_white_round_2);
            Intrinsics.checkNotNullParameter(analyzeHomeActivity, "$this$getColorCompat");
            view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(analyzeHomeActivity, R.color.grey_hint)));
            ((LinearLayout) analyzeHomeActivity.findViewById(R.id.analyze_home_ll_indicator)).addView(view);
        }
        // The previous refresh's callback would read indicator dots that no longer exist.
        if (analyzeHomeActivity.pageCallback != null) {
            ((ViewPager2) analyzeHomeActivity.findViewById(R.id.analyze_home_pager_recommend)).unregisterOnPageChangeCallback(analyzeHomeActivity.pageCallback);
        }
        // The new callback receives the same list and the activity. It is kept on the activity so
        // the next call can unregister it.
        analyzeHomeActivity.pageCallback = new RecommendFiltersPageChangeCallback(list2, analyzeHomeActivity);
        ((ViewPager2) analyzeHomeActivity.findViewById(R.id.analyze_home_pager_recommend)).registerOnPageChangeCallback(analyzeHomeActivity.pageCallback);
        ((ViewPager2) analyzeHomeActivity.findViewById(R.id.analyze_home_pager_recommend)).setPageTransformer(FadePageTransformer.instance);
        ((ViewPager2) analyzeHomeActivity.findViewById(R.id.analyze_home_pager_recommend)).setAdapter(adapter);
        // Cancel the previous job before starting a new one
        Job job = analyzeHomeActivity.pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // launchWhenResumed runs the task only while the activity is at least resumed and suspends
        // it otherwise. The returned Job is what the next refresh cancels.
        analyzeHomeActivity.pendingJob = LifecycleOwnerKt.getLifecycleScope(analyzeHomeActivity).launchWhenResumed(new RecommendPagerTask(analyzeHomeActivity, null));
        return Unit.INSTANCE;
    }

    public RecommendFiltersBinder(AnalyzeHomeActivity analyzeHomeActivity) {
        super(1);
        this.activity = analyzeHomeActivity;
    }
}
