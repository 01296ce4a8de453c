/*
 * Sets a view's text from a string resource formatted with the given arguments, then looks up and
 * returns another view.
 */
package app.report.campaign;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;

// 格式化文本并查找视图
public final class ViewTextHelper {
    // 设置格式化文本并查找指定视图
    public static View setFormattedTextAndFindView(SbCampaignDetailActivity activity, int stringResId, Object[] formatArgs, TextView view, int targetViewId) {
        view.setText(activity.getString(stringResId, formatArgs));
        // The returned view is looked up in the whole activity, not inside the text view.
        return activity.findViewById(targetViewId);
    }
}
