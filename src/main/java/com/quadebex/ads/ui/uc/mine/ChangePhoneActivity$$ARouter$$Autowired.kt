/*
 * Copies the "userInfo" Parcelable extra from a ChangePhoneActivity's intent into its userInfo
 * field; when the extra is absent nothing is assigned, so the lateinit field stays uninitialized.
 */
package com.quadebex.ads.ui.uc.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.alibaba.android.arouter.launcher.ARouter

open class `ChangePhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for a null target or any other type.
        val activity = target as ChangePhoneActivity
        activity.intent.getParcelableExtra<UserInfoVO>("userInfo")?.let { activity.userInfo = it }
    }
}
