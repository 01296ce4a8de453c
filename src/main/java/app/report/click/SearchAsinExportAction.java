package app.report.click;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.target.SearchAsinReportFragment;
import common.DateRangeMapper;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 获取导出asin数据报表
 */
public final class SearchAsinExportAction extends Lambda implements Function0 {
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

    public Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();

        int defaultFlag = SearchAsinReportFragment.DEFAULT_FLAG;
        long startDate = this.fragment.getViewModel().getStartDate().getTime();
        long endDate = this.fragment.getViewModel().getEndDate().getTime();
        // The duration type is read from the end date, not the start date.
        int durationType = this.fragment.getViewModel().getEndDate().getDurationType();
        BaseSelectableAdapter adapter = this.fragment.adapter;

        // Only selected rows are exported, in adapter order. With nothing selected, an empty list
        // is passed.
        List<SearchTermRankVo> selected = (List) adapter.getSelectedItems();
        // Presized to the selection count, since there is exactly one query per item.
        List<String> queries = new ArrayList(selected.size());
        Iterator it = selected.iterator();

        while (it.hasNext()) {
            SearchTermRankVo item = (SearchTermRankVo) it.next();
            queries.add(item.getQueryText());
        }

        // Only the query texts are exported, together with the range as epoch milliseconds.
        DateRangeMapper.exportSearchTerms(activity, startDate, endDate, durationType, (List) queries);
        return Unit.INSTANCE;
    }
}
