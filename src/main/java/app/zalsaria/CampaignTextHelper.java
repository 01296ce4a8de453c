/*
 * Sets the TextView to the fragment's formatted string and returns the fragment's root view, which
 * is null if the fragment has none.
 */
package app.zalsaria;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.quadebex.ads.ui.report.group.CampaignDetailFragment;

public final class CampaignTextHelper {
    public static View bindLabel(CampaignDetailFragment fragment, @StringRes int labelRes, Object[] args, TextView tv) {
        tv.setText(fragment.getString(labelRes, args));
        return fragment.getView();
    }
}
