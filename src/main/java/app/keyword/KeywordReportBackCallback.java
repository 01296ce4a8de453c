/*
 * Back-press handler for the keyword report fragment's selection mode: it leaves selection mode
 * and then unregisters itself.
 */
package app.keyword;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.keyword.KeywordReportFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordReportBackCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final KeywordReportFragment fragment;

    public KeywordReportBackCallback(KeywordReportFragment keywordReportFragment) {
        super(1);
        this.fragment = keywordReportFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(OnBackPressedCallback onBackPressedCallback) {
        OnBackPressedCallback onBackPressedCallback2 = onBackPressedCallback;
        KeywordReportFragment.exitSelectionMode(this.fragment);
        // Removing the callback lets the next back press reach other handlers or the default
        // behaviour instead of coming here again.
        onBackPressedCallback2.remove();
        return Unit.INSTANCE;
    }
}
