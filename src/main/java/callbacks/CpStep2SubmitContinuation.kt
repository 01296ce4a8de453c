/*
 * Builds one update-phone request from the view model's old phone, SMS key and verify code, plus
 * phone, newPhone and code.
 */
package callbacks

import ads.api.ProfileQueries
import com.quadebex.ads.repo.entity.dto.UpdatePhoneReq
import com.quadebex.ads.ui.uc.mine.CpStep2Fragment

suspend fun CpStep2Fragment.submitInternal(
    code: String,
    phone: String,
) = ProfileQueries.service.updatePhone(
    UpdatePhoneReq(
        viewModel.oldPhone,
        viewModel.oldSmsKey,
        viewModel.verifyCode,
        phone,
        newPhone,
        code
    )
)
