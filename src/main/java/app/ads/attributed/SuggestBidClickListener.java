/*
 * Click handler that keeps a page, a source id, a list of expressions, a target text view and an
 * update callback. On each click it passes all of them unchanged to requestSuggestBid.
 */
package app.ads.attributed;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.arch.UiPage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SuggestBidClickListener implements View.OnClickListener {
    public final UiPage uiPage;
    public final long sourceId;
    public final List expressions;
    public final TextView textView;
    public final Function1 onSuggestBidUpdated;

    public SuggestBidClickListener(UiPage uiPage, long sourceId, List expressions, TextView textView,
                                   Function1 onSuggestBidUpdated) {
        this.uiPage = uiPage;
        this.sourceId = sourceId;
        this.expressions = expressions;
        this.textView = textView;
        this.onSuggestBidUpdated = onSuggestBidUpdated;
    }

    @Override
    public final void onClick(View v) {
        // The handler keeps no state of its own, so every click sends a new request with the same
        // arguments.
        SuggestBidKt.requestSuggestBid(uiPage, sourceId, expressions, textView, onSuggestBidUpdated);
    }
}
