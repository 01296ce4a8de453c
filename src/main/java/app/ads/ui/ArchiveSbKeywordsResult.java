/*
 * Handles a successful SB keyword archive. ConfirmActions.confirmArchiveSbKeywords hands it to
 * observeWithLoading, and each invocation shows the archive-result text with the returned count
 * through the page presenter, then runs onSuccess.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.amzad.cn.R;

import presenter.CurrencyInfo;
import util.DecimalUtils;

public final class ArchiveSbKeywordsResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UiPage page;
    public final Context context;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;

    @Override
    public Object invoke(Object $this$observeWithLoading) {
        // The value must be an Integer; otherwise this cast throws ClassCastException before any
        // message is built.
        Integer it = (Integer) $this$observeWithLoading;
        CurrencyInfo messenger = page.getPresenter();
        // Uses the same archive-result string as the SP keyword and target handlers, so only the
        // count changes the text.
        String message = context.getString(R.string.app_msg_result_archive, Integer.valueOf(DecimalUtils.orZero(it)));
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n                        R.string.app_msg_result_archive,\n                        it.orZero()\n                    )");
        messenger.showMessage(message);
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public ArchiveSbKeywordsResult(UiPage page, Context context, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
        super(1);
        this.page = page;
        this.context = context;
        this.onSuccess = onSuccess;
    }
}
