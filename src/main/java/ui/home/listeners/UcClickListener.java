/*
 * One click listener class serves several user-center entries, with the integer type choosing the
 * action. Type 0 composes an email to the support address, and types 1 and 2 navigate to in-app
 * routes. Any other value opens the FAQ link read from resources. Each branch returns right after
 * acting.
 */
package ui.home.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadebex.ads.ui.main.UcFragment;
import com.quadebex.amzad.cn.R;

import app.util.CommonUtilsKt;

public final class UcClickListener implements View.OnClickListener {
  public final UcFragment fragment;
  /**
   * Action selector fixed at construction; any value outside 0 to 2 falls to the FAQ branch.
   */
  public final int type;

  public UcClickListener(UcFragment fragment, int type) {
    this.fragment = fragment;
    this.type = type;
  }

  @Override
  public final void onClick(View it) {
    switch (type) {
      case 0: {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI limits the choice to email apps, and the recipient comes
        // from the EMAIL extra.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[] {fragment.getString(R.string.quadebex_tech_email)});
        // Only start the mail app if one can handle the intent
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
          fragment.startActivity(intent);
        }
        return;
      }
      case 1:
        // 30 marks the four trailing arguments as defaults
        CommonUtilsKt.navigateFromFragment(fragment, "/uc/manageStore", null, -1, null, null);
        return;
      case 2:
        CommonUtilsKt.navigateFromFragment(fragment, "/uc/feedback", null, -1, null, null);
        return;
      default: {
        String string = fragment.getString(R.string.uc_faq_link);
        // The FAQ link string itself is passed as the route, so navigation goes to whatever the
        // resource holds.
        CommonUtilsKt.navigateFromFragment(fragment, string, null, -1, null, null);
        return;
      }
    }
  }
}
