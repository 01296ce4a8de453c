/*
 * Handles three kinds of clicks on the custom analyze screen, chosen by the mode given at
 * construction: mode 0 clears every expression row, mode 1 checks the expressions and navigates to
 * the matching result screen, and any other mode opens the date range picker. Each branch reads
 * state straight from the activity's adapter, fields and date range view model, so the adapter
 * must be assigned before any click arrives or an uninitialized property exception is thrown.
 */
package ui.report.actions;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.util.CommonUtilsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity;
import com.quadebex.amzad.cn.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import util.LiveDataExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CustomAnalyzeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 resets the rows, 1 runs the analysis, anything else shows
     * the picker.
     */
    public final int mode;
    public final CustomAnalyzeActivity activity;

    public CustomAnalyzeClickListener(CustomAnalyzeActivity customAnalyzeActivity, int mode) {
        this.mode = mode;
        this.activity = customAnalyzeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CustomAnalyzeActivity customAnalyzeActivity = this.activity;
                int i = CustomAnalyzeActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(customAnalyzeActivity, "this$0");
                // A null adapter means the lateinit property was never assigned; the access throws
                // rather than doing nothing.
                BaseQuickAdapter baseQuickAdapter = customAnalyzeActivity.adapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // clear every expression
                Iterator it = baseQuickAdapter.getData().iterator();
                while (it.hasNext()) {
                    CustomAnalyzeActivity.ExpressionItem expressionItem = (CustomAnalyzeActivity.ExpressionItem) it.next();
                    expressionItem.operator = null;
                    expressionItem.operands = null;
                }
                // The whole list is refreshed because every row may have changed in the loop
                // above.
                RecyclerView.Adapter adapter = customAnalyzeActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 1:
                CustomAnalyzeActivity customAnalyzeActivity2 = this.activity;
                int i2 = CustomAnalyzeActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(customAnalyzeActivity2, "this$0");
                BaseQuickAdapter baseQuickAdapter2 = customAnalyzeActivity2.adapter;
                if (baseQuickAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List list = baseQuickAdapter2.getData();
                Collection collection = list;
                boolean noExpression;
                // An empty row list counts as having no expression, the same as a list whose rows
                // all have a null operator.
                if ((collection instanceof Collection) && collection.isEmpty()) {
                    noExpression = true;
                } else {
                    // Stops at the first row with an operator. Example: operators [null, 2, null]
                    // set noExpression to false on the second row; only when no row has one does
                    // it end up true.
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (((CustomAnalyzeActivity.ExpressionItem) it2.next()).operator != null) {
                                noExpression = false;
                                break;
                            }
                        } else {
                            noExpression = true;
                            break;
                        }
                    }
                }
                if (noExpression) {
                    customAnalyzeActivity2.getPresenter().showToast(R.string.custom_analyze_no_expression);
                    return;
                } else if (customAnalyzeActivity2.getFilteredCount() == 0) {
                    Logger.warn$default(Logger.instance, "没有结果集，因此不需要跳转", null, 2);
                    return;
                } else {
                    // 1: sponsored products (has an ad group), 2: sponsored brands
                    int campaignType = customAnalyzeActivity2.adGroup != null ? 1 : 2;
                    // The route depends on both values. Example: campaign type 2 with targetType 2
                    // routes to /analyze/sbSearchTermResult; type 2 accepts only target types 1
                    // and 2, type 1 accepts 1 to 4, and any other combination throws
                    // IllegalArgumentException.
                    int targetType = customAnalyzeActivity2.targetType;
                    String path;
                    if (campaignType == 1) {
                        if (targetType == 1) {
                            path = "/analyze/keywordResult";
                        } else if (targetType == 2) {
                            path = "/analyze/searchTermResult";
                        } else if (targetType == 3) {
                            path = "/analyze/targetResult";
                        } else if (targetType == 4) {
                            path = "/analyze/searchAsinResult";
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("unknown targetType ", Integer.valueOf(targetType)));
                        }
                    } else if (campaignType == 2) {
                        if (targetType == 1) {
                            path = "/analyze/sbKeywordResult";
                        } else if (targetType == 2) {
                            path = "/analyze/sbSearchTermResult";
                        } else {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("unknown targetType ", Integer.valueOf(targetType)));
                        }
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("unknown campaignType ", Integer.valueOf(campaignType)));
                    }
                    List buildExpressionFilters = customAnalyzeActivity2.buildExpressionFilters();
                    // The map is built from all six pairs even when ad group or brands campaign
                    // info is null, so both campaign types pass the same six keys.
                    Pair[] pairs = new Pair[6];
                    pairs[0] = new Pair<>("adCampaign", customAnalyzeActivity2.adCampaign);
                    pairs[1] = new Pair<>("adGroup", customAnalyzeActivity2.adGroup);
                    pairs[2] = new Pair<>("sbCampaignInfo", customAnalyzeActivity2.sbCampaignInfo);
                    // requireValue is used here, so this path relies on the date range selection
                    // already holding a value.
                    pairs[3] = new Pair<>("dateRange", LiveDataExtKt.requireValue(customAnalyzeActivity2.getDateRangeViewModel().selection));
                    pairs[4] = new Pair<>("searchCondition", buildExpressionFilters);
                    pairs[5] = new Pair<>("targetType", Integer.valueOf(customAnalyzeActivity2.targetType));
                    CommonUtilsKt.navigateFromActivity(customAnalyzeActivity2, path, MapsKt.mapOf(pairs), -1, null, null);
                    return;
                }
            default:
                CustomAnalyzeActivity customAnalyzeActivity3 = this.activity;
                int i3 = CustomAnalyzeActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(customAnalyzeActivity3, "this$0");
                // Every mode other than 0 and 1 ends here and shows the picker inside the
                // custom_analyze_fl_cdr_container layout, with false as the third argument.
                ChooseDateRangeViewModel dateRangeViewModel = customAnalyzeActivity3.getDateRangeViewModel();
                FragmentManager supportFragmentManager = customAnalyzeActivity3.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                dateRangeViewModel.showPicker(supportFragmentManager, R.id.custom_analyze_fl_cdr_container, false);
                return;
        }
    }
}
