/*
 * Hosts the phone-change flow. initPage puts the current number from the injected userInfo into
 * the activity-scoped ChangePhoneViewModel, then places CpStep1Fragment in the container; the step
 * fragments read that shared view model.
 */
package com.quadebex.ads.ui.uc.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.base.BaseActivity

/**
 * @description 更换手机号页面
 **/
@Route(path = "/uc/changePhone")
class ChangePhoneActivity: BaseActivity(R.layout.activity_change_phone) {
    @Autowired(name = "userInfo")
    lateinit var userInfo: UserInfoVO

    private val viewModel by viewModels<ChangePhoneViewModel>()

    override fun initPage(savedInstanceState: Bundle?) {
        // The old number must be set before any step fragment reads viewModel.oldPhone, and this
        // read throws if userInfo was never injected.
        viewModel.oldPhone = userInfo.mobile
        // Adds the fragment only on a fresh start, because after recreation the FragmentManager
        // restores the existing fragment and adding again would stack a second step 1.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.cp_fl_container, CpStep1Fragment(), null)
        }.commit()
    }
}
