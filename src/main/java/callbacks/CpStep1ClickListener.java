/*
 * Handles the two buttons of the first step of a phone-number change: one asks for an SMS code for
 * the current number, the other takes the typed code and swaps in the step-two fragment. The
 * action value chosen at construction picks the branch, so one class serves both buttons. The send
 * branch hands its request to CpStep1SendSmsContinuation and its result to CpStep1SmsCallback. The
 * next-step branch stores the code in the fragment's view model before replacing the fragment.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.KeyboardUtils;

import com.quadebex.ads.ui.uc.mine.ChangePhoneActivity;
import com.quadebex.ads.ui.uc.mine.CpStep1Fragment;
import com.quadebex.ads.ui.uc.mine.CpStep2Fragment;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

public final class CpStep1ClickListener implements View.OnClickListener {
    /**
     * 0 selects the send-SMS branch; any other value falls through to the default branch that
     * advances to step two.
     */
    public final int action;
    public final CpStep1Fragment fragment;

    public CpStep1ClickListener(CpStep1Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CpStep1Fragment f = fragment;

        switch (action) {
            // Send an SMS code to the old phone number
            case 0: {
                // The request runs with a loading message; failures go to the shared default error
                // handler, and only a successful result reaches CpStep1SmsCallback.
                NetworkObservationKt.observeWithLoading(
                NetworkObservationKt.requestAsLiveData(f, new CpStep1SendSmsContinuation(f, null)),
                f, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new CpStep1SmsCallback(f)
                );
                return;
            }
            // Keep the entered code and move on to step 2
            default: {
                // If the fragment has no view, the lookup is skipped and null is passed on to
                // KeyboardUtils.getText.
                View root = f.getView();
                String sms = KeyboardUtils.getText((EditText) (root == null ? null : root.findViewById(R.id.cp_old_edt_sms)));
                // An empty code stops here with a hint and leaves step one on screen.
                if (sms.length() == 0) {
                    f.getPresenter().showMessage(R.string.login_hint_code);
                } else {
                    f.getViewModel().setVerifyCode(sms);
                    // requireActivity throws if the fragment is detached, and the cast requires
                    // the host to be ChangePhoneActivity.
                    FragmentManager supportFragmentManager = ((ChangePhoneActivity) f.requireActivity()).getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.cp_fl_container, new CpStep2Fragment(), null);
                    // Adding to the back stack under "step2" lets the back button return to step
                    // one instead of leaving the activity.
                    transaction.addToBackStack("step2");
                    transaction.commit();
                }
                return;
            }
        }
    }
}
