package com.quadebex.ads.ui.uc.mine

import androidx.lifecycle.ViewModel

/**
 * @description 更换手机号流程中各步骤共享的数据
 **/
class ChangePhoneViewModel: ViewModel() {
    /**
     * Must be assigned by the host activity before any step reads it.
     */
    lateinit var oldPhone: String
    var newPhone: String? = null
    var verifyCode: String? = null

    /** The SMS key of the code sent to the old phone (step 1). */
    var oldSmsKey: String? = null
}
