package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.uc.mine.CpStep1Fragment
import com.quadebex.ads.ui.uc.mine.CpStep2Fragment
import com.quadebex.ads.ui.uc.mine.SetNicknameActivity
import kotlin.coroutines.Continuation

// The user-centre requests as suspend blocks that Java listeners build with `new X(..., null)`;
// each runs the same-named file's function. The trailing Continuation is unused.

/** Step 1 of the phone change: the code to the old phone (sendSms). */
class CpStep1SendSmsContinuation(
    private val fragment: CpStep1Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<String> {
    override suspend fun invoke(): Response<String> = fragment.sendSms()
}

/** Step 2 of the phone change: the code to the new phone (sendSms). */
class CpStep2SendSmsContinuation(
    private val fragment: CpStep2Fragment,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<String> {
    override suspend fun invoke(): Response<String> = fragment.sendSms(phone)
}

/** Step 2 confirm: the new phone with its code (submitInternal). */
class CpStep2SubmitContinuation(
    private val fragment: CpStep2Fragment,
    private val phone: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Any?> {
    override suspend fun invoke(): Response<Any?> = fragment.submitInternal(code, phone)
}

/** The new nickname (submit). */
class SetNicknameSubmitContinuation(
    private val activity: SetNicknameActivity,
    private val nickname: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Any?> {
    override suspend fun invoke(): Response<Any?> = activity.submit(nickname)
}

/** The personal centre's fresh user info after an edit. */
class RefreshUserInfoContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<UserInfoVO> {
    override suspend fun invoke(): Response<UserInfoVO> = ProfileQueries.service.getUserInfo()
}
