package app.login

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.LoginVo
import kotlin.coroutines.Continuation

// The login screen's requests as suspend blocks LoginClickListener builds with `new X(..., null)`;
// the trailing Continuation is unused.

/** SendSmsCodeCoroutine: the login code to the phone; the answer is the SMS key. */
class SendSmsCodeTask(
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<String> {
    override suspend fun invoke(): Response<String> = SendSmsCodeCoroutine(phone).run()
}

/** LoginCoroutine: phone, SMS key and code. */
class SmsLoginTask(
    private val phone: String,
    private val smsKey: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<LoginVo> {
    override suspend fun invoke(): Response<LoginVo> = LoginCoroutine(phone, smsKey, code).run()
}
