/*
 * Requests a verification code, type 102, for the view model's old phone.
 */
package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.CpStep1Fragment

suspend fun CpStep1Fragment.sendSms() =
    ProfileQueries.sendVerificationCode(viewModel.oldPhone, 102)
