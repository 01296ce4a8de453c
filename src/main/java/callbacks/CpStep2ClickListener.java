/*
 * Handles the second step of the phone change: action 0 sends an SMS code to the typed new number,
 * and any other value submits that number with the entered code. Each branch reads its fields from
 * the fragment's view, shows a hint and stops if a needed field is empty, and otherwise runs its
 * request with a loading message through observeWithLoading. The send result goes to
 * CpStep2SmsCallback and the submit result to CpStep2SuccessCallback, which ends the activity.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;

import presenter.CurrencyInfo;
import app.util.KeyboardUtils;

import com.quadebex.ads.ui.uc.mine.CpStep2Fragment;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

public final class CpStep2ClickListener implements View.OnClickListener {
    public final CpStep2Fragment fragment;
    /**
     * 0 sends an SMS to the typed new number; any other value submits number and code.
     */
    public final int action;

    public CpStep2ClickListener(CpStep2Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        CpStep2Fragment f = fragment;

        switch (action) {
            // Send an SMS code to the new phone number
            case 0: {
                View root = f.getView();
                // Only emptiness is checked; any non-empty text goes straight into the request.
                String phone = KeyboardUtils.getText((EditText) (root == null ? null : root.findViewById(R.id.cp_new_edt_phone)));
                if (phone.length() == 0) {
                    f.getPresenter().showMessage(R.string.login_hint_phone);
                } else {
                    // The typed number travels in CpStep2SendSmsContinuation, and on success
                    // CpStep2SmsCallback receives the result string.
                    NetworkObservationKt.observeWithLoading(
                    NetworkObservationKt.requestAsLiveData(f, new CpStep2SendSmsContinuation(f, phone, null)),
                    f, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new CpStep2SmsCallback(f)
                    );
                }
                return;
            }
            // Submit the new phone number with its SMS code
            default: {
                // Both fields are read fresh at submit time, so a number edited after the SMS was
                // sent is what gets submitted.
                View phoneRoot = f.getView();
                String pl = KeyboardUtils.getText((EditText) (phoneRoot == null ? null : phoneRoot.findViewById(R.id.cp_new_edt_phone)));
                View smsRoot = f.getView();
                String sms = KeyboardUtils.getText((EditText) (smsRoot == null ? null : smsRoot.findViewById(R.id.cp_new_edt_sms)));
                // The phone is checked before the code, so with both fields empty the user sees
                // the phone hint, not the code hint.
                if (pl.length() != 0) {
                    if (sms.length() != 0) {
                        // On success CpStep2SuccessCallback shows a message and closes the
                        // activity with an OK result.
                        NetworkObservationKt.observeWithLoading(
                        NetworkObservationKt.requestAsLiveData(f, new CpStep2SubmitContinuation(f, pl, sms, null)),
                        f, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new CpStep2SuccessCallback(f)
                        );
                        return;
                    } else {
                        CurrencyInfo p = f.getPresenter();
                        int id = R.string.login_hint_code;
                        p.showMessage(id);
                        return;
                    }
                } else {
                    CurrencyInfo p = f.getPresenter();
                    int id = R.string.login_hint_phone;
                    p.showMessage(id);
                    return;
                }
            }
        }
    }
}
