/*
 * Click handler that opens an ExplainDialog with a help text chosen by the action code given at
 * construction, shown through the stored FragmentManager. Strings are read from the anchor view's
 * context. AttributedDataBinder uses code 0 for its title.
 */
package app.ads.attributed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.common.ExplainDialog;
import com.quadebex.amzad.cn.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExplainClickListener implements View.OnClickListener {

    /**
     * 0 selects the attributed-index text, 1 the CPC text, and any other value the ACOS text.
     */
    public final int action;

    public final View anchor;

    public final FragmentManager fragmentManager;

    public ExplainClickListener(View view, FragmentManager fragmentManager, int n) {
        this.action = n;
        this.anchor = view;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 passes a null title, so only the explanation text is given.
            case 0:
                View view2 = this.anchor;
                FragmentManager fragmentManager = this.fragmentManager;
                // Anchor and manager are checked on each click, not in the constructor, so a null
                // passed in fails only when clicked.
                Intrinsics.checkNotNullParameter(view2, "$this_apply");
                Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
                ExplainDialog.Factory factory = ExplainDialog.Factory;
                String string = view2.getContext().getString(R.string.app_term_explain_attributed_index);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_term_explain_attributed_index)");
                // Nothing checks for an open dialog, so each click shows a new one.
                factory.create(null, string).show(fragmentManager, null);
                return;
            case 1:
                View view3 = this.anchor;
                FragmentManager fragmentManager2 = this.fragmentManager;
                Intrinsics.checkNotNullParameter(view3, "$this_apply");
                Intrinsics.checkNotNullParameter(fragmentManager2, "$fragmentManager");
                ExplainDialog.Factory factory2 = ExplainDialog.Factory;
                String string2 = view3.getContext().getString(R.string.app_term_cpc);
                String string3 = view3.getContext().getString(R.string.app_term_explain_cpc);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.app_term_explain_cpc)");
                // Here the CPC term serves as the dialog's title.
                factory2.create(string2, string3).show(fragmentManager2, null);
                return;
            // Any code other than 0 or 1, e.g. 2 or -1, falls through to the ACOS explanation.
            default:
                View view4 = this.anchor;
                FragmentManager fragmentManager3 = this.fragmentManager;
                Intrinsics.checkNotNullParameter(view4, "$this_apply");
                Intrinsics.checkNotNullParameter(fragmentManager3, "$fragmentManager");
                ExplainDialog.Factory factory3 = ExplainDialog.Factory;
                String string4 = view4.getContext().getString(R.string.app_term_acos);
                String string5 = view4.getContext().getString(R.string.app_term_explain_acos);
                Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.app_term_explain_acos)");
                factory3.create(string4, string5).show(fragmentManager3, null);
                return;
        }
    }
}
