/*
 * Appends a localized string resource wrapped between two characters; for example '(' and ')'
 * around a label give "(label)".
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;

public final class BuilderHelper {
    public static final void appendWrapped(StringBuilder sb, char prefix, SbKeywordDetailActivity sbKeywordDetailActivity, int resId, char suffix) {
        sb.append(prefix);
        sb.append(sbKeywordDetailActivity.getString(resId));
        sb.append(suffix);
    }
}
