/*
 * Formats a page's total item count, read from its pager, with FormatUtils.formatInt.
 */
package reportui;

import com.quadebex.ads.repo.entity.PagedObject;

import app.ads.ui.FormatUtils;

public final class TotalCountFormatKt {

    public static String formatItemCount(PagedObject obj) {
        return FormatUtils.formatInt(obj.getPager().getItemCount());
    }
}
