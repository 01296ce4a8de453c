/*
 * Counts down 60 seconds on the login screen's send-code button, relabelling it once per second.
 * It then restores the send label and sets the activity's sendCodeEnabled to true. Because it is a
 * suspend function taking a CoroutineScope, it can be launched directly.
 */
package app.login

import android.widget.Button
import com.quadebex.ads.ui.uc.LoginActivity
import com.quadebex.amzad.cn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SendSmsCountdown(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new SendSmsCountdown(activity, null)`; the Continuation is unused. */
    constructor(activity: LoginActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        var counter = 60

        // Show the remaining seconds on the button, ticking once per second
        while (counter > 0) {
            activity.findViewById<Button>(R.id.login_btn_send_code).text =
                activity.getString(R.string.app_action_captcha_countdown, counter)
            // Only the one-second delay and the decrement run on the IO dispatcher. After each
            // tick, the button text is set back in the caller's context, so that context must
            // allow view updates.
            withContext(Dispatchers.IO) {
                delay(1000)
                counter--
            }
        }

        activity.findViewById<Button>(R.id.login_btn_send_code).text =
            activity.getString(R.string.app_action_send_captcha)
        activity.sendCodeEnabled.value = true
    }
}
