/*
 * Runs with a paged result and writes the pager's item count into the active product count label,
 * using the active_product_count format string.
 */
package app.zalsaria;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.ads.ui.report.group.ActiveProductActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagedCountCallback extends Lambda<Unit> implements Function1<PagedObject<?>, Unit> {
    public final ActiveProductActivity activity;

    public PagedCountCallback(ActiveProductActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PagedObject<?> o) {
        PagedObject object = (PagedObject) o;
        Intrinsics.checkNotNullParameter(object, "it");
        // The count comes from the pager object, so a result with a null pager would throw here
        // before the label changes.
        int itemCount = object.getPager().getItemCount();
        ((TextView) activity.findViewById(R.id.active_product_tv_count))
                .setText(activity.getString(R.string.active_product_count, Integer.valueOf(itemCount)));
        return Unit.INSTANCE;
    }
}
