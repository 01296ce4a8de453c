/*
 * Switches the match type of a negative keyword request on click and asks the adapter to redraw
 * the anchor view. It sets negativeExact when which is 0 and negativePhrase otherwise.
 */
package app.zalsaria;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SpCreateNegativeKeywordReq;
import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeMatchClickListener implements View.OnClickListener {
    /**
     * 0 picks exact match; any other value picks phrase match.
     */
    public final int which;
    public final SpCreateNegativeKeywordReq request;
    public final AddNegativeKeywordActivity.NegativeKeywordAdapter owner;
    public final View anchor;

    public NegativeMatchClickListener(SpCreateNegativeKeywordReq request,
                                      AddNegativeKeywordActivity.NegativeKeywordAdapter owner,
                                      View anchor, int which) {
        this.which = which;
        this.request = request;
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View v) {
        switch (which) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(anchor, "$this_apply");
                // Clicking the type that is already set does nothing, so updateMatchType runs only
                // on a real change.
                if (!Intrinsics.areEqual(request.getMatchType(), "negativeExact")) {
                    request.setMatchType("negativeExact");
                    // The request is changed in place first, so the adapter redraws the anchor
                    // from the new match type.
                    owner.updateMatchType(anchor, request);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(anchor, "$this_apply");
                // Same guard as the exact case: a request already set to negativePhrase is left
                // alone and not redrawn.
                if (!Intrinsics.areEqual(request.getMatchType(), "negativePhrase")) {
                    request.setMatchType("negativePhrase");
                    owner.updateMatchType(anchor, request);
                }
                return;
            }
        }
    }
}
