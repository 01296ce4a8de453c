/*
 * Requests a verification code, type 102, for a caller-supplied phone number.
 */
package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.CpStep2Fragment

suspend fun CpStep2Fragment.sendSms(phone: String) =
    ProfileQueries.sendVerificationCode(phone, 102)
