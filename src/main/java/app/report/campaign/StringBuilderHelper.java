/*
 * Appends a prefix char, a string resource from the activity and a suffix char; with spaces on
 * both sides, a label becomes " label ".
 */
package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;

// 用于在StringBuilder中包裹特定字符串的辅助类
public final class StringBuilderHelper {
    // 在StringBuilder中用前后缀包裹指定资源字符串
    public static void appendWrapped(StringBuilder builder, char prefix, SbCampaignDetailActivity activity, int resId, char suffix) {
        builder.append(prefix);
        builder.append(activity.getString(resId));
        builder.append(suffix);
    }
}
