package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import collections.CollectionUtils;
import collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Pushes a loaded search term list into the activity's list updater.
 */
public final class SearchTermListUpdater extends Lambda implements Function1 {
    public final AbsAnalyzeResultActivity<Object, BaseSelectableAdapter>.ListUpdater listUpdater;
    public SearchTermListUpdater(AbsAnalyzeResultActivity<Object, BaseSelectableAdapter>.ListUpdater listUpdater) {
        super(1);
        this.listUpdater = listUpdater;
    }
    
    @Override
    public Object invoke(Object p1) {
        List it = (List) p1;
        AbsAnalyzeResultActivity<Object, BaseSelectableAdapter>.ListUpdater listUpdater = this.listUpdater;
        List source;
        // A null result is treated as an empty list. toMutableList hands the updater a mutable
        // copy, so changes it makes never reach the source list.
        if ((it) == null) {
            source = EmptyList.INSTANCE;
        }
        else {
            source = it;
        }
        listUpdater.updateList(CollectionUtils.toMutableList(source));
        return Unit.INSTANCE;
    }
}
