/*
 * Exports the search terms currently selected in the fragment's adapter. It reads the campaign and
 * group from the view model, collects the query text of each selected row in selection order, and
 * passes these with the ids to DateRangeMapper.submitSearchAsins together with the hosting
 * activity.
 */
package app.report.click;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.target.SearchAsinReportFragment;
import actions.DateRangeMapper;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 获取导出asin数据报表
 */
public final class SearchAsinExportAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchAsinReportFragment fragment;

    /**
     * Creates our [Lambda] instance.
     *
     * @param fragment The [SearchAsinReportFragment] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public SearchAsinExportAction(SearchAsinReportFragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    public Unit invoke() {
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        FragmentActivity activity = this.fragment.requireActivity();

        int defaultFlag = SearchAsinReportFragment.DEFAULT_FLAG;
        // startDate receives the campaign id and endDate receives the group id; both are passed on
        // in that order.
        long startDate = this.fragment.getViewModel().getCampaignInfo().getId();
        long endDate = this.fragment.getViewModel().getGroupInfo().getGroupId();
        int durationType = this.fragment.getViewModel().getGroupInfo().getNeGroupType();
        BaseSelectableAdapter adapter = this.fragment.adapter;

        List<SearchTermRankVo> selected = (List) adapter.getSelectedItems();
        // Presized to the selection count; an empty selection still calls submitSearchAsins, with
        // an empty list.
        List<String> queries = new ArrayList(selected.size());
        Iterator it = selected.iterator();

        while (it.hasNext()) {
            SearchTermRankVo item = (SearchTermRankVo) it.next();
            queries.add(item.getQueryText());
        }

        DateRangeMapper.submitSearchAsins(activity, startDate, endDate, durationType, (List) queries);
        return Unit.INSTANCE;
    }
}
