/*
 * Asks ProfileQueries to send a verification code to the given mobile number.
 */
package app.login

import ads.api.ProfileQueries

class SendSmsCodeCoroutine(val mobile: String) {
    suspend fun run() =
        ProfileQueries.sendVerificationCode(mobile, 101)
}
