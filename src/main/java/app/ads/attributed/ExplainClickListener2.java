/*
 * Click handler that opens an explanatory dialog through the stored fragment manager, picking the
 * title and message resources by the mode given at construction.
 */
package app.ads.attributed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.common.ExplainDialog;
import com.quadebex.amzad.cn.R;

public final class ExplainClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final FragmentManager fragmentManager;

    public ExplainClickListener2(Context context, FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    // Mode 0 explains orders, any other mode explains detail page views.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Every click creates a new dialog and shows it without a tag. This branch is
                // chosen only when mode is exactly 0. Any other value, such as 1 or -1, falls to
                // the default branch.
                ExplainDialog.Factory.create(
                        context.getString(R.string.ntb_order_explain_title),
                        context.getString(R.string.ntb_order_explain_msg)
                ).show(fragmentManager, null);
                return;
            default:
                ExplainDialog.Factory.create(
                        context.getString(R.string.ntb_dpv_explain_title),
                        context.getString(R.string.ntb_dpv_explain_msg)
                ).show(fragmentManager, null);
                return;
        }
    }
}
