package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.ui.uc.mine.SetNicknameActivity
import util.mapToRequestBody

/**
 * The nickname is sent unchecked as the only field of the request body.
 */
suspend fun SetNicknameActivity.submit(nickname: String) =
    ProfileQueries.instance.updateNickname(
        mapOf(
            "nickname" to nickname
        ).mapToRequestBody()
    )
