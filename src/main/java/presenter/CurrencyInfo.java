package presenter;

import androidx.annotation.StringRes;

/** Shows the page's messages to the user. */
public interface CurrencyInfo {
    void showMessage(@StringRes int messageRes);

    void showMessage(CharSequence message);

    void showToast(@StringRes int messageRes);
}
