/*
 * Sends a login request through ProfileQueries.service, packing the mobile number, SMS key and SMS
 * code into one request body.
 */
package app.login

import ads.api.ProfileQueries
import app.util.mapToRequestBody

class LoginCoroutine(val mobile: String, val smsKey: String, val smsCode: String) {
    suspend fun run() =
        ProfileQueries.service.login(
            mapToRequestBody(
                mapOf(
                    "mobile" to mobile,
                    "smsKey" to smsKey,
                    "smsCode" to smsCode
                )
            )
        )
}
