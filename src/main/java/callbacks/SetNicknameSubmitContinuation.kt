/*
 * Sends the given nickname to the profile service as a single-entry request body.
 */
package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.SetNicknameActivity
import app.util.mapToRequestBody

suspend fun SetNicknameActivity.submit(nickname: String) =
    ProfileQueries.service.updateNickname(
        mapToRequestBody(mapOf(
            "nickname" to nickname
        ))
    )
