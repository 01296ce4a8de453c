package app.ads.ui;

import android.content.Context;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.amzad.cn.R;

import message.CurrencyInfo;
import util.DecimalUtils;

public final class PauseKeywordsResult extends a5.i_2 implements z4.l_2 {
    public final UiPage page;
    public final Context context;
    public final z4.a_2<q4.m_2> onSuccess;

    @Override
    public Object invoke(Object $this$observeWithLoading) {
        Integer it = (Integer) $this$observeWithLoading;
        CurrencyInfo messenger = page.getMessenger();
        String message = context.getString(R.string.app_msg_result_pause, Integer.valueOf(DecimalUtils.orZero(it)));
        s.a_2.f(message, "context.getString(\n                        R.string.app_msg_result_pause,\n                        it.orZero()\n                    )");
        messenger.showMessage(message);
        this.onSuccess.invoke();
        return q4.m_2.a;
    }

    public PauseKeywordsResult(UiPage page, Context context, z4.a_2<q4.m_2> onSuccess) {
        super(1);
        this.page = page;
        this.context = context;
        this.onSuccess = onSuccess;
    }
}
