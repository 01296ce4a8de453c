package app.ads.ui

import android.widget.Button
import com.quadebex.amzad.cn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The SMS-code button of the phone-change steps, and the masked phone number they show.
 */
object CountdownButton {

    /** Hides the middle of a phone number: 13812345678 gives 138****5678; a short one stays. */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (phone == null) return ""
        return if (phone.length >= 7) phone.replaceRange(3, phone.length - 4, "****") else phone
    }

    /**
     * Disables the button and shows the seconds left, once a second, then restores the send label
     * and enables it again (as SendSmsCountdown does for the login screen).
     */
    @JvmStatic
    @JvmOverloads
    fun startCountdown(button: Button, scope: CoroutineScope, seconds: Int = 60) {
        button.isEnabled = false
        scope.launch {
            var counter = seconds
            while (counter > 0) {
                button.text = button.context.getString(R.string.app_action_captcha_countdown, counter)
                delay(1000)
                counter--
            }
            button.text = button.context.getString(R.string.app_action_send_captcha)
            button.isEnabled = true
        }
    }
}
