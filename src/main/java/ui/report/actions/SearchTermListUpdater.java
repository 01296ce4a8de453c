/*
 * Feeds a list of filter expressions into an ExpressionAdapter of the analyze result activity,
 * replacing its contents. A null list is treated as empty, so the adapter is cleared rather than
 * left as it was.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SearchTermListUpdater extends Lambda<Unit> implements Function1<List<SpFilterExpressionVo>, Unit> {
    /**
     * An inner-class adapter instance, tied to the activity instance it was created from.
     */
    public final AbsAnalyzeResultActivity<?, ?>.ExpressionAdapter listUpdater;
    public SearchTermListUpdater(AbsAnalyzeResultActivity<?, ?>.ExpressionAdapter listUpdater) {
        super(1);
        this.listUpdater = listUpdater;
    }
    
    @Override
    public Unit invoke(List<SpFilterExpressionVo> p1) {
        List it = p1;
        AbsAnalyzeResultActivity<?, ?>.ExpressionAdapter listUpdater = this.listUpdater;
        List source;
        // Example: null becomes an empty list, and the adapter ends up with no items.
        if ((it) == null) {
            source = EmptyList.INSTANCE;
        }
        else {
            source = it;
        }
        // toMutableList copies the source into a new mutable list, so the adapter never holds the
        // caller's list or the shared empty instance.
        listUpdater.setNewInstance(CollectionsKt.toMutableList((java.util.Collection) source));
        return Unit.INSTANCE;
    }
}
