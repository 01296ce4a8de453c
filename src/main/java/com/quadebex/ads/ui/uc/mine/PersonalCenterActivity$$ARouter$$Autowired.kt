/*
 * Fills PersonalCenterActivity.mUserInfoVo from its intent. It accepts "userInfo" as a Parcelable
 * or, when that is null, as a JSON string parsed into UserInfoVO by ARouter's
 * SerializationService; if both fail the field is left unset.
 */
package com.quadebex.ads.ui.uc.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.alibaba.android.arouter.launcher.ARouter

open class `PersonalCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up on every inject; when it is null the safe call skips the string form, so a
        // JSON extra is then ignored.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as PersonalCenterActivity
        // The web page's route hands "userInfo" on as a JSON string rather than a Parcelable.
        (activity.intent.getParcelableExtra<UserInfoVO>("userInfo")
            ?: activity.intent.getStringExtra("userInfo")?.let { serializationService?.parseObject<UserInfoVO>(it, UserInfoVO::class.java) })
            ?.let { activity.mUserInfoVo = it }
    }
}
